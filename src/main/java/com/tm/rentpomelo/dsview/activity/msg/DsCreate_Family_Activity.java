/*
 * Builds a family or chat-room group from a chosen name, an uploaded avatar, an optional tag and a
 * list of picked friends, then opens the new group's conversation. initData sets up the screen for
 * the mode given by the launching intent. onViewClicked opens the friend picker, label screen,
 * camera or gallery, and onActivityResult routes their replies. The avatar goes through two
 * network steps in order: getQNTk fetches an upload token and domain, then upToQN sends the file
 * and stores the resulting URL in img. create_Group then reads the shared fields userIds,
 * group_name, img, tag and type that the earlier steps filled.
 */
package com.tm.rentpomelo.dsview.activity.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.AppUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.dsadapter.activity.Create_Family_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.PopupWindows;
import com.tm.rentpomelo.bean.fragment.CreateGroupBean;
import com.tm.rentpomelo.bean.fragment.FrendBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;

public class DsCreate_Family_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.family_image)
    RoundImageView familyImage;
    @BindView(R.id.family_edt)
    EditText familyEdt;
    @BindView(R.id.label_layout)
    RelativeLayout labelLayout;
    @BindView(R.id.family_rv)
    RecyclerView familyRv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.create_family_layout)
    RelativeLayout create_family_layout;
    @BindView(R.id.tag_tv)
    TextView tag_tv;

    @BindView(R.id.chat_name_tv)
    TextView chat_name_tv;
    @BindView(R.id.chat_head_tv)
    TextView chat_head_tv;
    @BindView(R.id.chat_type_tv)
    TextView chat_type_tv;
    @BindView(R.id.chat_num_tv)
    TextView chat_num_tv;
    /**
     * Shows the chosen members in a five-column grid, and its add-member callback opens the friend
     * picker.
     */
    Create_Family_Adapter adapter;
    /**
     * Selected friends followed by one placeholder entry whose room id is -1, and the placeholder
     * is kept last each time the list is rebuilt.
     */
    ArrayList<FrendBean.DataBean> dataBeanList;
    /**
     * Domain prefix from the token response. upToQN prepends it to the uploaded key to form the
     * avatar URL, so it must be set before an upload finishes.
     */
    String mQNDominUrl = "";
    /**
     * Camera output file. It gets a new timestamped name each time the camera is chosen and is
     * read back when request code 5 returns.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Assigned in initData, once the base context is attached. The upload callback deletes this
     * file after a successful upload.
     */
    private File fileCropUri;
    private Uri imageUri;
    /**
     * Label returned by the label screen. It is optional and is sent only when not empty.
     */
    private String tag;
    /**
     * Mode from the launching intent, sent unchanged with the create request.
     */
    private String type;

    @Override
    public void initData() {
        darkImmerseFontColor();
        // This needs a context, so it cannot be built in the field initializer. requireNonNull
        // throws if the app-specific pictures directory is unavailable.
        fileCropUri = new File(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_PICTURES)).getPath() + "/crop_photo.jpg");
        // The intent must carry a "type" extra. "2" keeps the family wording and sets the family
        // title, and any other value relabels the form and title for a chat room.
        type = getIntent().getStringExtra("type");
        if (type.equals("2"))
            activityTitleIncludeCenterTv.setText("创建家族");
        else {
            chat_head_tv.setText("聊天室头像");
            chat_name_tv.setText("聊天室昵称");
            chat_type_tv.setText("请选择聊天室标签");
            chat_num_tv.setText("添加聊天室成员");
            activityTitleIncludeCenterTv.setText("创建聊天室");
        }
        adapter = new Create_Family_Adapter();
        familyRv.setLayoutManager(new GridLayoutManager(this, 5));
        familyRv.setAdapter(adapter);

        // Starts with only the placeholder entry so the grid has its add slot before any member is
        // picked.
        dataBeanList = new ArrayList<>();
        FrendBean.DataBean dataBean = new FrendBean.DataBean();
        dataBean.setRoom_id(-1);
        dataBeanList.add(dataBean);
        adapter.setDataBeanList(dataBeanList);
        // Request code 10101 opens the friend picker, and its reply is matched in
        // onActivityResult.
        adapter.setAddMember(() -> {
            Intent intent = new Intent(this, Change_Friend_Actiivty.class);
            startActivityForResult(intent, 10101);
        });
    }

    @Override
    public int addContentView() {
        return R.layout.activity_create_family;
    }

    /**
     * One handler serves the back, submit, avatar and label taps, which are wired through the
     * binding class.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv, R.id.family_image, R.id.label_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.commit_tv:
                //创建家族/聊天室
                if (Tools.isEmpty(userIds)) {
                    Toast.makeText(this, "请选择成员", Toast.LENGTH_SHORT).show();
                    return;
                }
                group_name = familyEdt.getText().toString();
                if (Tools.isEmpty(group_name)) {
                    Toast.makeText(this, "请填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(img)) {
                    Toast.makeText(this, "请上传头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                create_Group();
                break;
            case R.id.family_image:
                // The popup reports 1 for camera and 2 for gallery. The camera is launched with
                // request code 5 and the gallery with request code 2, and both are handled in
                // onActivityResult.
                PopupWindows pw = new PopupWindows(this, create_family_layout, this);
                pw.setHasDelete(false);
                pw.setShowPhoto(show_id -> {
                    if (show_id == 1) {//拍照
                        // A fresh timestamped name is used for each shot. fileUri keeps the plain
                        // path for the later upload, while imageUri is what the camera writes to.
                        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                        imageUri = Uri.fromFile(fileUri);
                        // The Uri.fromFile value is replaced at once by a FileProvider content URI
                        // under this authority, and that content URI is what gets passed to the
                        // camera.
                        imageUri = FileProvider.getUriForFile(this, "com.tm.rentpomelo.FileProvider", fileUri);
                        AppUtils.takePicture(this, imageUri, 5);

                    } else if (show_id == 2) {//选择图片
                        AppUtils.openPic(this, 2);
                    }
                });
                break;
            case R.id.label_layout:
                // Request code 1451. The chosen label comes back in the "tag" extra.
                Intent intent1 = new Intent(this, DsLabelActivity.class);
                startActivityForResult(intent1, 1451);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The member branch keys on the result code 10101, and the label branch on request code
        // 1451 with non-null data. Both run before the upload switch, which needs RESULT_OK.
        if (resultCode == 10101) {
            dataBeanList = (ArrayList<FrendBean.DataBean>) data.getSerializableExtra("list");
            userIds = "";
            // Joins user ids with commas and strips the last comma. For example, ids 7 and 12 give
            // "7,12," and then "7,12". An empty list leaves userIds empty.
            for (int i = 0; i < dataBeanList.size(); i++) {
                userIds += dataBeanList.get(i).getUser_id() + ",";
            }
            if (userIds.length() > 0)
                userIds = userIds.substring(0, userIds.length() - 1);
            // The placeholder is appended after the ids are joined, so it never adds to userIds.
            FrendBean.DataBean dataBean = new FrendBean.DataBean();
            dataBean.setRoom_id(-1);
            dataBeanList.add(dataBean);
            adapter.setDataBeanList(dataBeanList);
        } else if (requestCode == 1451 && data != null) {
            tag = data.getStringExtra("tag");
            tag_tv.setText(tag + "");
        }



        // Only successful camera or gallery results start an upload. Other results leave img
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // Uploads the file the camera wrote to, whose name was set when the camera was
                    // launched.
                    getQNTk(fileUri.getPath());
                    break;
                case 2:
                    if (AppUtils.hasSdcard()) {
                        // Resolves the gallery content URI to a file path through AppUtils before
                        // uploading.
                        Uri uri = Uri.parse(AppUtils.getPath(this, data.getData()));
                        getQNTk(uri.getPath());
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }

    }

    /**
     * Asks the server for an upload token and domain, then hands the file at path to upToQN. On a
     * failed reply the server message is shown and nothing is uploaded.
     */
    private void getQNTk(String path) {
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            // Stored before the upload starts, because the upload callback reads
                            // it.
                            mQNDominUrl = baseBean.getData().getUrl();
                            // The current time in milliseconds becomes the object key, and upToQN
                            // appends .jpg to it.
                            upToQN(new File(path), System.currentTimeMillis() + "", baseBean.getData().getToken());
                        } else {
                            Tools.showTip(DsCreate_Family_Activity.this, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void upToQN(File file, String key, String token) {
        // Files up to 1 MiB go in one request and larger ones in 512 KiB chunks. Connections wait
        // up to 10 seconds and responses up to 30, over HTTPS.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(30)
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The callback receives the key, the result info and the JSON response. Only on success
        // does img get set and the avatar view reload.
        uploadManager.put(file, key + ".jpg", token,
                (key1, info, response) -> {
                    //response包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // The URL is the stored domain directly followed by the key echoed in
                            // the response, with no separator added between them.
                            img = mQNDominUrl + response.getString("key");
                            Glide.with(this).load(img).into(familyImage);
                            if (fileCropUri.exists())
                                fileCropUri.delete();
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + img);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + response);
                }, null);
    }

    /**
     * Shared state filled by the picker, upload and form steps and read by create_Group. Each
     * starts empty, so the submit checks fail until it is set.
     */
    private String userIds = "";
    private String img = "";
    private String group_name = "";

    /**
     * Posts the group fields. img and tag are sent only when non-empty, while userIds, group_name
     * and type are always sent.
     */
    private void create_Group() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userIds", userIds);
        httpParams.put("group_name", group_name);
        if (!Tools.isEmpty(img))
            httpParams.put("img", img);
        if (!Tools.isEmpty(tag))
            httpParams.put("tag", tag);
        httpParams.put("type", type);
        OkGo.<String>post(URLs.CREATE_GROUP)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog opened in onStart is closed on both success and
                        // error.
                        UIhelper.stopLoadingDialog();
                        Type type1 = new TypeToken<BaseBean<CreateGroupBean>>() {
                        }.getType();
                        BaseBean<CreateGroupBean> bean = GsonHelper.gson.fromJson(response.body(), type1);
                        // The server message is shown whatever the outcome.
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            // Opens the new group's chat with the returned group id and the
                            // entered name, then closes this screen.
                            RongIM.getInstance().startConversation(DsCreate_Family_Activity.this, Conversation.ConversationType.GROUP,
                                    bean.getData().getGroup_id(), group_name);

                            finish();
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsCreate_Family_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
