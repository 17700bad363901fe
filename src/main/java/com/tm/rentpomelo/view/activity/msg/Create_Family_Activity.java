/*
 * Lets the user create a group chat whose kind comes from the "type" intent extra: "2" gives
 * family wording, and any other value relabels the screen for a chat room. The user picks members
 * through Change_Friend_Actiivty, a tag through LabelActivity, and an avatar from the camera or
 * gallery, then submits. An avatar goes through getQNTk, which fetches an upload token and domain,
 * and then upToQN, which uploads the file and stores the resulting URL in img. onViewClicked
 * checks userIds, the name and img before create_Group posts the fields. On success it opens the
 * new group conversation and closes the screen.
 */
package com.tm.rentpomelo.view.activity.msg;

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
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.CreateGroupBean;
import com.tm.rentpomelo.bean.fragment.FrendBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.AppUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Create_Family_Adapter;
import com.tm.rentpomelo.view.popwindows.PopupWindows;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建家族
 */
public class Create_Family_Activity extends BaseActivity {


    /**
     * Filled by Create_Family_Activity_ViewBinding, which also routes clicks on this view,
     * familyImage, labelLayout and commitTv to onViewClicked.
     */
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

    private static final int TAKE_PICTURE = 0;
    /**
     * Content URI handed to the camera app; the captured image is written to fileUri, which is
     * what gets uploaded.
     */
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Domain prefix returned with the upload token; upToQN joins it with the uploaded object key
     * to build img.
     */
    String mQNDominUrl = "";
    /**
     * Set in initData: getExternalFilesDir needs the attached context. The camera branch replaces
     * fileUri with a timestamped file before it is used.
     */
    private File fileUri;
    /**
     * Deleted after a successful upload when it exists.
     */
    private File fileCropUri;
    /**
     * Chosen members followed by one placeholder whose room id is -1; both places that hand this
     * list to the adapter end it with that entry.
     */
    ArrayList<FrendBean.DataBean> dataBeanList;
    Create_Family_Adapter adapter;
    /**
     * Comma-joined user ids of the chosen members, e.g. ids 7 and 12 give "7,12"; while it is
     * empty, submit is refused.
     */
    private String userIds = "";
    /**
     * Full URL of the uploaded avatar; it stays empty until an upload succeeds, and until then
     * submit is refused.
     */
    private String img = "";
    private String group_name = "";
    /**
     * Null until LabelActivity returns one; it is sent only when Tools.isEmpty is false for it.
     */
    private String tag;
    /**
     * Drives both the labels and the type field sent to the server.
     */
    private String type;

    @Override
    public int addContentView() {
        return R.layout.activity_create_family;
    }

    @Override
    public void initData() {
        fileUri = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + "/photo.jpg");
        fileCropUri = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + "/crop_photo.jpg");
        darkImmerseFontColor();
        type = getIntent().getStringExtra("type");
        // For "2" only the title is set; any other value also relabels the four field captions for
        // a chat room.
        if (type.equals("2")) {
            activityTitleIncludeCenterTv.setText("创建家族");
        } else {
            chat_head_tv.setText("聊天室头像");
            chat_name_tv.setText("聊天室昵称");
            chat_type_tv.setText("请选择聊天室标签");
            chat_num_tv.setText("添加聊天室成员");
            activityTitleIncludeCenterTv.setText("创建聊天室");
        }
        adapter = new Create_Family_Adapter();
        // Members are laid out five per row.
        familyRv.setLayoutManager(new GridLayoutManager(this, 5));
        familyRv.setAdapter(adapter);
        dataBeanList = new ArrayList<>();
        // The list starts with only the placeholder, the same room id -1 marker that is
        // re-appended after each member pick.
        FrendBean.DataBean bean = new FrendBean.DataBean();
        bean.setRoom_id(-1);
        dataBeanList.add(bean);


        adapter.setDataBeanList(dataBeanList);
        adapter.setAddMember(new Create_Family_Adapter.AddMember() {
            @Override
            public void addOnclick() {
                Intent intent = new Intent(Create_Family_Activity.this, Change_Friend_Actiivty.class);
                startActivityForResult(intent, 10101);
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.family_image, R.id.label_layout, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();

                break;

            case R.id.family_image:
                // Offers camera (1) or gallery (2) with the delete option hidden; the choice
                // arrives in onclick.
                PopupWindows windows = new PopupWindows(this, create_family_layout, this);
                windows.setHasDelete(false);
                windows.setShowPhoto(new PopupWindows.showPhoto() {
                    @Override
                    public void onclick(int type) {
                        if (type == 1) {
                            // A new timestamped file for each capture, so each capture gets its
                            // own path; onActivityResult uploads from fileUri under request code
                            // 5.
                            fileUri = new File(Create_Family_Activity.this.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                            imageUri = Uri.fromFile(fileUri);

                            // FileProvider content URI under the authority shown, which is the
                            // form passed to the camera app.
                            imageUri = FileProvider.getUriForFile(Create_Family_Activity.this, "com.tm.rentpomelo.FileProvider", fileUri);
                            AppUtils.takePicture(Create_Family_Activity.this, imageUri, 5);
                            //5调用QiNiu
                        } else if (type == 2) {
                            // The gallery result comes back under request code 2.
                            AppUtils.openPic(Create_Family_Activity.this, 2);
                        }
                    }
                });


                break;
            case R.id.label_layout:
                startActivityForResult(new Intent(Create_Family_Activity.this, LabelActivity.class), 1451);
                break;
            case R.id.commit_tv:
                // Checks run in order (members, name, avatar), and the first failure shows a toast
                // and stops. The name check also assigns group_name, so create_Group sends the
                // text as it was at submit time.
                if (Tools.isEmpty(userIds)) {
                    Toast.makeText(this, "请选择成员", Toast.LENGTH_SHORT).show();
                } else if (Tools.isEmpty(group_name = familyEdt.getText().toString())) {
                    Toast.makeText(this, "请填写名称", Toast.LENGTH_SHORT).show();
                } else if (Tools.isEmpty(img)) {
                    Toast.makeText(this, "请上传头像", Toast.LENGTH_SHORT).show();
                } else {
                    create_Group();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch matches on resultCode, so the member picker must finish with result code
        // 10101. userIds is rebuilt from the returned list each time members are picked.
        if (resultCode == 10101) {
            dataBeanList = (ArrayList<FrendBean.DataBean>) data.getSerializableExtra("list");
            userIds = "";
            for (int i = 0; i < dataBeanList.size(); i++) {
                userIds += dataBeanList.get(i).getUser_id() + ",";
            }
            // Strips the trailing comma, e.g. "7,12," becomes "7,12"; this is skipped when the
            // picker returned an empty list.
            if (userIds.length() > 0) {
                userIds = userIds.substring(0, userIds.length() - 1);
            }
            // The placeholder is re-appended only after userIds is built, so it is never counted
            // as a member.
            FrendBean.DataBean bean = new FrendBean.DataBean();
            bean.setRoom_id(-1);
            dataBeanList.add(bean);
            adapter.setDataBeanList(dataBeanList);
        } else if (requestCode == 1451) {
            if (data != null) {
                tag = data.getStringExtra("tag");
                tag_tv.setText("" + tag);
            }
        }
        // Image results are handled separately from the branches above, keyed on RESULT_OK and the
        // request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (AppUtils.hasSdcard()) {
                        // Resolves the gallery URI to a file path through AppUtils.getPath before
                        // starting the upload.
                        getQNTk(Uri.parse(AppUtils.getPath(this, data.getData())).getPath());
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_LONG).show();
                    }
                    break;
                //5调用QiNiu
                case 5:
                    // Uses the fileUri set when the camera was launched.
                    getQNTk(fileUri.getPath());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * First step of the avatar upload: fetch a token and domain, then pass the local path s to
     * upToQN. On a failed reply, the server message is shown and nothing is uploaded; onError does
     * nothing beyond the base class.
     */
    private void getQNTk(String s) {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            mQNDominUrl = bean.getData().getUrl();
                            // The current time in milliseconds becomes the object name, and upToQN
                            // appends ".jpg".
                            upToQN(new File(s), System.currentTimeMillis() + "", bean.getData().getToken());

                        } else {
                            Tools.showTip(Create_Family_Activity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }


    private void upToQN(File s, String uid, String uploadToken) {
        Configuration configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)
                // 分块上传时，每块的大小
                .connectTimeout(10)
                // 链接超时
                .useHttps(true)
                // 是否使用https上传域名
                .responseTimeout(30)
                // 服务器响应超时
                .zone(FixedZone.zone0)
                // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(configuration);
        // The final null argument passes no extra upload options.
        uploadManager.put(s, uid + ".jpg", uploadToken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On success the returned key is appended to mQNDominUrl (a key "123.jpg" gives
                // domain plus "123.jpg"). The result is stored in img and loaded into familyImage.
                // A failed upload leaves img unchanged.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String s = mQNDominUrl + res.getString("key");
                        img = s;
                        Glide.with(Create_Family_Activity.this).load(s).into(familyImage);
                        if (fileCropUri.exists()) {
                            fileCropUri.delete();
                        }

                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }

    /**
     * Builds the create request: userIds, group_name and type are always sent, while img and tag
     * are added only when non-empty. Tools.getSign runs after every field is in place.
     */
    private void create_Group() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userIds", userIds,
                new boolean[0]);
        httpParams.put("group_name", group_name,
                new boolean[0]);
        if (!Tools.isEmpty(img))
            httpParams.put("img", img,
                    new boolean[0]);
        if (!Tools.isEmpty(tag))
            httpParams.put("tag", tag,
                    new boolean[0]);
        httpParams.put("type", type,
                new boolean[0]);


        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.CREATE_GROUP)
                .params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Create_Family_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<CreateGroupBean>>() {
                }.getType();
                BaseBean<CreateGroupBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    // Opens the new group's conversation with the server-assigned id and the
                    // entered name, then closes this screen; on failure only the message toast
                    // appears.
                    RongIM.getInstance().startConversation(Create_Family_Activity.this, Conversation.ConversationType.GROUP, bean.getData().getGroup_id(), group_name);
                    finish();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the loading dialog shown in onStart so a failed request does not leave it
                // on screen.
                UIhelper.stopLoadingDialog();
            }
        });

    }
}
