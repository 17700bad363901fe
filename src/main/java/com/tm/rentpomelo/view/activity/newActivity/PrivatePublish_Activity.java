/*
 * Collects a post text and, optionally, a voice recording. The publish button checks only that the
 * text is not empty, then shows the review notice and closes the screen. The voice area clears the
 * stored audio path and opens the recorder dialog. When the dialog is cancelled, the path the
 * recorder left in the sp_name_audio preferences is read into audioPath.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.fragment.main.usermanagement.RecordAudioDialogFragment;

/**
 * 私密圈发布: a text and, from yuyin_layout, a voice note recorded with RecordAudioDialogFragment.
 * Like PublishTopicActivity it ends with the under-review notice.
 */
public class PrivatePublish_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.private_edt)
    EditText private_edt;
    @BindView(R.id.yuyin_layout)
    RelativeLayout yuyin_layout;

    /** Path of the recorded voice note; empty until one is recorded. */
    private String audioPath = "";

    @Override
    public int addContentView() {
        return R.layout.activity_private_publish;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("发布");
        activityTitleIncludeRightTv.setText("发布");
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.yuyin_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Empty text shows a prompt and keeps the screen open; any other text closes it
                // after the notice.
                if (Tools.isEmpty(private_edt.getText().toString())) {
                    Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "发布成功，请等待审核中", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case R.id.yuyin_layout:
                // As Add_Detail_Acticity does: the recorder leaves its file in sp_name_audio.
                SharedPreferences.Editor edit = getSharedPreferences("sp_name_audio", MODE_PRIVATE).edit();
                // Clearing audio_path first means a path read on cancel comes from this recording,
                // not an earlier one; with nothing recorded, it reads back as empty.
                edit.putString("audio_path", "");
                edit.apply();
                RecordAudioDialogFragment recordAudioFragment = RecordAudioDialogFragment.newInstance();
                recordAudioFragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
                // The listener is set after show; on cancel, the stored path is copied into
                // audioPath and the dialog is dismissed.
                recordAudioFragment.setOnCancelListener(() -> {
                    audioPath = getSharedPreferences("sp_name_audio", MODE_PRIVATE).getString("audio_path", "");
                    recordAudioFragment.dismiss();
                });
                break;
        }
    }
}
