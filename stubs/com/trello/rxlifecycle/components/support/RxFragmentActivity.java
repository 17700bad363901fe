// Stand-in for com.trello.rxlifecycle.components.support.RxFragmentActivity (served only on the old support library): androidx's FragmentActivity.
package com.trello.rxlifecycle.components.support;

import androidx.fragment.app.FragmentActivity;

public class RxFragmentActivity extends FragmentActivity {
}
