/*
 * Lists songs fetched page by page from the music endpoint, lets the user download them through a
 * bound DownloadService, and returns a downloaded song's file path to the caller. initData starts
 * and binds the service, asks for storage write permission and loads page 1. getMisic fetches a
 * page, and then getFile marks the songs whose files already exist in the app's downloads folder
 * before the list goes to Change_Music_Adapter. Pull-to-refresh resets to page 1, and load-more
 * advances the page while the server reports more. Picking a downloaded song sends its path back
 * with result code 11112 under "music" and finishes.
 */
package com.tm.rentpomelo.view.activity.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.MusicBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.service.DownloadService;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Change_Music_Adapter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class ChangeMusicActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.music_rv)
    RecyclerView musicRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Change_Music_Adapter adapter;

    /**
     * This is set only once onServiceConnected runs, so it is null between bindService and that
     * callback.
     */
    private DownloadService.DownloadBinder downloadBinder;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public int addContentView() {
        return R.layout.changemusicactivity;
    }

    /**
     * This releases the binding made in initData; because the service was also started with
     * startService, it keeps running after the unbind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(connection);
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的音乐");
        refreshFind.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(1000) closes the refresh header after a 1000 ms delay, independently
            // of the reload request.
            refreshFind.finishRefresh(1000);
            page = 1;
            getMisic();
        });
        // The page advances only while hasNext is true, which keeps the counter from passing the
        // last page the server reported; the footer is closed either way.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                page++;
                getMisic();
            }
            refreshFind.finishLoadMore();
        });
        adapter = new Change_Music_Adapter();
        musicRv.setLayoutManager(new MyLinearLayoutManager(this));
        musicRv.setAdapter(adapter);
        adapter.setDownListener((position, action) -> {
            // The adapter hands on the state a tap asks for: 4 (downloading) starts a download, 2
            // (playing) returns the downloaded file, and any other action marks the song as downloaded.
            if (action == 4) {
                // The download name is "<music_id>_<song_name>", the same prefix getFile later
                // splits on to recognise the song as downloaded.
                downloadBinder.startDownload(data.get(position).getMusic_url(), data.get(position).getMusic_id() + "_" + data.get(position).getSong_name());
            } else if (action == 2) {
                if (!Tools.isEmpty(data.get(position).getMusic_file())) {
                    Intent intent = new Intent();
                    intent.putExtra("music", data.get(position).getMusic_file());
                    setResult(11112, intent);
                    finish();
                }

            } else {
                data.get(position).setMusic_state(1);
                adapter.setData(data);
            }
        });
        // The service is started before binding so that it lives independently of this activity's
        // binding.
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
        if (ContextCompat.checkSelfPermission(ChangeMusicActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ChangeMusicActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        getMisic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 matches the request made in initData; denying the write
                // permission shows a toast and closes the screen.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "拒绝权限将无法使用程序", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
        }
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }

    /**
     * These fields are the paging state shared by the refresh, load-more and fetch callbacks. page
     * is the next page to request, hasNext comes from the last successful response, and data
     * accumulates rows across pages.
     */
    private int page = 1;
    private boolean hasNext = true;
    private List<MusicBean.DataBean> data;

    private void getMisic() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.MUSIC)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ChangeMusicActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<MusicBean>>() {
                }.getType();
                BaseBean<MusicBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    hasNext = bean.getData().isHasNext();
                    // Page 1 replaces the list, so a refresh drops the rows from earlier pages;
                    // later pages are appended.
                    if (page == 1) {
                        data = bean.getData().getData();
                    } else {
                        data.addAll(bean.getData().getData());
                    }
                    // This runs after every successful page and rescans the folder for the whole
                    // accumulated list, so rows from earlier pages keep their downloaded state.
                    getFile();
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    // Downloaded files are named "<music_id>_<song_name>"; mark matching songs as downloaded
    void getFile() {
        // The scan covers the "cutechat" folder under the app's external downloads directory.
        String filePath = AppContext.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        String path = filePath + "/cutechat";
        File files[] = new File(path).listFiles();
        // listFiles returns null for a missing or unreadable folder, and the list is then shown
        // with no downloaded marks.
        if (files == null) {
            adapter.setData(data);
            return;
        }
        for (int item = 0; item < data.size(); item++) {
            for (File file : files) {
                // The code takes the last path segment and compares the part before its first
                // underscore with each song id. For example, "/cutechat/42_Rain" yields "42" and
                // matches the song whose music_id is 42, which then gets state 1 and that path.
                String filexx[] = file.getPath().split("/");
                String name[] = filexx[filexx.length - 1].split("_");
                if (name[0].equals(String.valueOf(data.get(item).getMusic_id()))) {
                    data.get(item).setMusic_state(1);
                    data.get(item).setMusic_file(file.getPath());
                }
            }
        }
        adapter.setData(data);
    }

}
