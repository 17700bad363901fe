/*
 * A full-width dialog at the bottom of the screen that lists the given price options. Tapping one
 * marks it selected, redraws the list and opens the pay-type chooser at once. Once a pay type is
 * picked, a payment of type "join" is sent with the stored id and the tapped index. Only when the
 * payment succeeds does the dialog close and report that index to the listener. The list is the
 * caller's own, so the selection flags set here stay in it after the dialog closes.
 */
package com.tm.rentpomelo.view.yproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.pay.PayHelper;
import com.tm.rentpomelo.view.yproject.ada.YPriceConfigAda;
import com.tm.rentpomelo.view.yproject.ent.PriceConfigBean;

import java.util.List;

/**
 * Offers the elite certification: the price options of the price config (ID names the config),
 * one tap picks an option, then the pay type, and the order goes through PAY_SIGN. The listener
 * hears the picked option once it is paid.
 */
public class OpenEliteCertificationDialog extends Dialog {

    public interface SelectDialogListener {
        void onSavelClick(int select);
    }

    private final Activity mActivity;
    private final SelectDialogListener mListener;
    /**
     * Sent as "id" with every payment from this dialog.
     */
    private final int id;
    private final List<PriceConfigBean.DataDTO.ConfigDTO> list;

    public OpenEliteCertificationDialog(Activity activity, int theme, SelectDialogListener listener, int id, List<PriceConfigBean.DataDTO.ConfigDTO> list) {
        super(activity, theme);
        this.mActivity = activity;
        this.mListener = listener;
        this.id = id;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_dialog_open_elite_certification);
        Window window = getWindow();
        if (window != null) {
            // Makes the window full width and pins it to the bottom of the screen.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        RecyclerView rvPrice = findViewById(R.id.rv_price);
        rvPrice.setLayoutManager(new LinearLayoutManager(mActivity));
        final YPriceConfigAda adapter = new YPriceConfigAda(mActivity, list);
        adapter.setOnItemClickListener(new YPriceConfigAda.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: every flag is reset, so only the tapped option stays selected.
                // Tapping 2 of 4 options leaves false, false, true, false.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                pay(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        rvPrice.setAdapter(adapter);
    }

    private void pay(final int position) {
        DialogUtils.getInstance().showCertificationPayTypeToastDialog(mActivity, "选择支付方式", "", true, payType -> {
            HttpParams params = new HttpParams();
            params.put("type", "join");
            params.put("id", id);
            // The position in the shown list, which is also the option's index in list.
            params.put("index", position);
            // Runs only after a completed payment. The dialog closes first, then the listener
            // hears the index.
            PayHelper.pay(mActivity, params, payType, () -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSavelClick(position);
                }
            });
        });
    }
}
