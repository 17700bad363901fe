/*
 * A screen that shows three two-column lists of categories loaded in one request and sends taps to
 * a category list, a recharge prompt or certification, based on stored user flags. initData starts
 * getCate, which posts "type=getAll" and copies the three response arrays into mList1..3. Each
 * list is then bound to a RecyclerView together with a string tag. onItemClick uses that tag to
 * pick the list and indexes it by adapter position. The three lists are shared by the response
 * handler and the click handler, and the same list objects are handed to the adapters.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.yproject.ada.YPlayItemsAda;
import com.tm.rentpomelo.view.yproject.ent.YCateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪玩中心
 */
public class YAboutPlayCenterAct extends BaseActivity implements View.OnClickListener, YPlayItemsAda.OnItemClickListener {
    @BindView(R.id.iv_backBtn)
    ImageView iv_backBtn;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.all_allclas_layout)
    LinearLayout all_allclas_layout;
    /**
     * Filled only by getCate; onItemClick reads them by position, so each list must match what its
     * adapter shows.
     */
    private List<CateBean.Underline> mList1=new ArrayList<>();
    private List<CateBean.Underline> mList2=new ArrayList<>();
    private List<CateBean.Underline> mList3=new ArrayList<>();
    @Override
    public void initData() {
        darkImmerseFontColor();
        // The lists stay empty until the response arrives, so there is nothing to tap before that.
        getCate();
    }

    @Override
    public int addContentView() {
        return R.layout.y_zz_yabout_play_center;
    }
    private void getCate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "getAll", new boolean[0]);
        Tools.getSign(httpParams);
        ((PostRequest) OkGo.post(URLs.CATE).params(httpParams)).execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Parses the body into YCateBean; a parse exception falls into the catch below
                    // and leaves the lists unchanged.
                    YCateBean cateBean = new Gson().fromJson(response.body(), YCateBean.class);
                    // Returning here still runs the finally block, so the loading dialog is
                    // closed.
                    if (cateBean == null) {
                        return;
                    }
                    // Only code 1 replaces the lists; any other code leaves the previous contents
                    // and adapters in place.
                    if (cateBean.getCode() == 1) {
                        // Clearing first keeps a repeated load from adding duplicates.
                        mList1.clear();
                        mList2.clear();
                        mList3.clear();
                        // Each YCateBean item is copied field by field into a CateBean.Underline,
                        // the type that the adapters and onItemClick work with.
                        for (int j = 0; j < cateBean.getData().getOnline().size(); j++) {
                            CateBean.Underline underline=new CateBean.Underline();
                            underline.setSkill_id(cateBean.getData().getOnline().get(j).getSkill_id());
                            underline.setSkill_name(cateBean.getData().getOnline().get(j).getSkill_name());
                            underline.setImg(cateBean.getData().getOnline().get(j).getImg());
                            underline.setType(cateBean.getData().getOnline().get(j).getType());
                            underline.setStatus(cateBean.getData().getOnline().get(j).getStatus());
                            underline.setScore(cateBean.getData().getOnline().get(j).getScore());
                            underline.setColor(cateBean.getData().getOnline().get(j).getColor());
                            underline.setIs_new(cateBean.getData().getOnline().get(j).isIs_new());
                            mList1.add(underline);
                        }
                        for (int j = 0; j < cateBean.getData().getOnline2().size(); j++) {
                            CateBean.Underline underline=new CateBean.Underline();
                            underline.setSkill_id(cateBean.getData().getOnline2().get(j).getSkill_id());
                            underline.setSkill_name(cateBean.getData().getOnline2().get(j).getSkill_name());
                            underline.setImg(cateBean.getData().getOnline2().get(j).getImg());
                            underline.setType(cateBean.getData().getOnline2().get(j).getType());
                            underline.setStatus(cateBean.getData().getOnline2().get(j).getStatus());
                            underline.setScore(cateBean.getData().getOnline2().get(j).getScore());
                            underline.setColor(cateBean.getData().getOnline2().get(j).getColor());
                            underline.setIs_new(cateBean.getData().getOnline2().get(j).isIs_new());
                            mList2.add(underline);
                        }
                        for (int j = 0; j < cateBean.getData().getUnderline().size(); j++) {
                            CateBean.Underline underline=new CateBean.Underline();
                            underline.setSkill_id(cateBean.getData().getUnderline().get(j).getSkill_id());
                            underline.setSkill_name(cateBean.getData().getUnderline().get(j).getSkill_name());
                            underline.setImg(cateBean.getData().getUnderline().get(j).getImg());
                            underline.setType(cateBean.getData().getUnderline().get(j).getType());
                            underline.setStatus(cateBean.getData().getUnderline().get(j).getStatus());
                            underline.setScore(cateBean.getData().getUnderline().get(j).getScore());
                            underline.setColor(cateBean.getData().getUnderline().get(j).getColor());
                            underline.setIs_new(cateBean.getData().getUnderline().get(j).isIs_new());
                            mList3.add(underline);
                        }
                        // Source arrays and tags are not named alike: recyclerView1 shows
                        // data.online under the tag "underline", recyclerView2 shows data.online2
                        // as "online", and recyclerView3 shows data.underline as "online2".
                        // onItemClick maps each tag back to mList1, mList2 and mList3, so these
                        // pairs must stay in step with that switch.
                        setAdapter(recyclerView1,mList1,"underline");
                        setAdapter(recyclerView2,mList2,"online");
                        setAdapter(recyclerView3,mList3,"online2");
                    }
                } catch (Exception e) {

                } finally {
                    // Closes the dialog opened in onStart on every success path; onError closes it
                    // on failure.
                    UIhelper.stopLoadingDialog();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(YAboutPlayCenterAct.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
    /**
     * Each call builds a new two-column vertical staggered layout manager and a new adapter, so a
     * reload replaces the adapter outright. The activity is the click listener, so every tap
     * returns to onItemClick with this dataType.
     */
    public void setAdapter(RecyclerView recyclerView, List<CateBean.Underline> list,String dataType) {
        //列表 2列
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        YPlayItemsAda itemsAda3 = new YPlayItemsAda(this, list,dataType);
        itemsAda3.setOnItemClickListener(this);
        recyclerView.setAdapter(itemsAda3);
    }

    @Override
    public void onItemClick(View view, int position,String dataType) {
        // Open access applies when city_show is non-empty and "1" with is_member "1", or when sex
        // is 2, or when is_mkf is 0. For example, a stored sex of 2 takes this branch whatever the
        // other flags hold.
        if ((!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show")) && Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show").equals("1") && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member").equals("1")) || Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2 || Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
            switch (dataType){
                case "underline"://线下
                    // id and type are passed as strings by concatenating them with "", and the
                    // skill name becomes the title.
                    startActivity(new Intent(this, Frist_Child_List_Activity.class).putExtra("id", "" + mList1.get(position).getSkill_id()).
                            putExtra("type", "" + mList1.get(position).getType()).putExtra("title", mList1.get(position).getSkill_name()));
                    break;
                case "online"://线上
                    startActivity(new Intent(this, Frist_Child_List_Activity.class).putExtra("id", "" + mList2.get(position).getSkill_id()).
                            putExtra("type", "" + mList2.get(position).getType()).putExtra("title", mList2.get(position).getSkill_name()));
                    break;
                case "online2":
                    // The defaults are is_pay 0 and sex 1, so a user with neither value stored
                    // counts as a male who has not paid and is sent to certification.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//男且未充值
                        goToCertification(this);
                    } else {
                        startActivity(new Intent(this, Frist_Child_List_Activity.class).putExtra("id", "" + mList3.get(position).getSkill_id()).
                                putExtra("type", "" + mList3.get(position).getType()).putExtra("title", mList3.get(position).getSkill_name()));
                    }
                    break;
            }

        } else {
            // Restricted access: only items whose type is 2 are gated; every other item opens its
            // list directly.
            switch (dataType){
                case "underline"://线下
                    // A type 2 item sends a male user who has not paid to certification; anyone
                    // else gets the category popup, anchored on all_allclas_layout.
                    if (mList1.get(position).getType() == 2) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//男且未充值
                            goToCertification(this);
                        } else {
                            CategoryPopWiondow popWiondow = new CategoryPopWiondow(this, all_allclas_layout, 1);
                            // Only status 1, the confirm button, opens HeartBRechargeActivity; any
                            // other status does nothing.
                            popWiondow.setTg_listener(stutas -> {
                                if (stutas == 1) {//点击了确定
                                    startActivity(new Intent(YAboutPlayCenterAct.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }
                            });
                        }
                    } else {
                        startActivity(new Intent(this, Frist_Child_List_Activity.class).putExtra("id", "" + mList1.get(position).getSkill_id()).
                                putExtra("type", "" + mList1.get(position).getType()).putExtra("title", mList1.get(position).getSkill_name()));
                    }
                    break;
                case "online"://线上
                    // The same type 2 gating as for the "underline" tag, applied to mList2.
                    if (mList2.get(position).getType() == 2) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//男且未充值
                            goToCertification(this);
                        } else {
                            CategoryPopWiondow popWiondow = new CategoryPopWiondow(this, all_allclas_layout, 1);
                            popWiondow.setTg_listener(stutas -> {
                                if (stutas == 1) {//点击了确定
                                    startActivity(new Intent(YAboutPlayCenterAct.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }
                            });
                        }
                    } else {
                        startActivity(new Intent(this, Frist_Child_List_Activity.class).putExtra("id", "" + mList2.get(position).getSkill_id()).
                                putExtra("type", "" + mList2.get(position).getType()).putExtra("title", mList2.get(position).getSkill_name()));
                    }
                    break;
                case "online2":
                    // The same type 2 gating, applied to mList3.
                    if (mList3.get(position).getType() == 2) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//男且未充值
                            goToCertification(this);
                        } else {
                            CategoryPopWiondow popWiondow = new CategoryPopWiondow(this, all_allclas_layout, 1);
                            popWiondow.setTg_listener(stutas -> {
                                if (stutas == 1) {//点击了确定
                                    startActivity(new Intent(YAboutPlayCenterAct.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }
                            });
                        }
                    } else {
                        startActivity(new Intent(this, Frist_Child_List_Activity.class).putExtra("id", "" + mList3.get(position).getSkill_id()).
                                putExtra("type", "" + mList3.get(position).getType()).putExtra("title", mList3.get(position).getSkill_name()));
                    }
                    break;
            }

        }
    }

    @OnClick({R.id.iv_backBtn})
    @Override
    public void onClick(View view) {
        // The back button closes this screen and returns to the previous activity.
        if (view.getId() == R.id.iv_backBtn) {
            finish();
        }
    }
}
