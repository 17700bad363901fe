package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

/**
 * One entry of VersionBean's sensitiveRows. No caller reads its fields, so it holds none; Gson
 * skips the keys it does not know.
 */
public class ConverSendBean implements Serializable {
}
