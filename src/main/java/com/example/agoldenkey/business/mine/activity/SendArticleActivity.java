/*
 * Builds an editor screen for writing a new article or changing an existing one, then sends it to
 * the server either as a save or as a publish. Setup reads an optional "databean" extra. Without
 * it the screen starts empty. With it the title, category, cover, overview and body blocks are
 * refilled, and later requests carry the article id. The body is a vertical list of blocks in
 * addView, each inflated from one layout that holds both a text part and an image part, with only
 * one part made visible. Image picks go through PhotoUploader, and pickTarget plus the imgLayout,
 * imgView and urlText fields tell the upload callback where the returned URL belongs. On submit,
 * collectAndSubmit checks the form and rebuilds fields from the blocks in screen order before one
 * of the two requests runs.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.ArticleCategory;
import com.example.agoldenkey.business.mine.bean.ArticleDetailsBean;
import com.example.agoldenkey.business.mine.bean.ArticleDetailsFildsBean;
import com.example.agoldenkey.business.mine.bean.RequestSuccessBean;
import com.example.agoldenkey.business.mine.bean.SubmitMyAarticleBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;

import com.bumptech.glide.request.RequestOptions;
import app.api.PhotoUploader;
import app.api.RemoteApiService;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.api.DensityUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SendArticleActivity extends BaseActivity {

    @BindView(R.id.title_ed)
    public EditText titleEd;
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.cover_img)
    public ImageView coverImg;
    @BindView(R.id.select_photo_btn)
    public Button selectPhotoBtn;
    @BindView(R.id.overview_ed)
    public EditText overviewed;
    @BindView(R.id.add_text_tv)
    public LinearLayout addTextTv;
    @BindView(R.id.add_img_tv)
    public LinearLayout addImgTv;
    @BindView(R.id.bottom_btn)
    public Button bottomBtn;
    @BindView(R.id.add_view)
    public LinearLayout addView;
    /**
     * Values for pickTarget: 0 sends the next uploaded image to the cover, and 1 sends it to the
     * pending body image block.
     */
    public static final int PICK_COVER = 0, PICK_BLOCK_IMAGE = 1;
    /**
     * Category names in the same order as categories, used as the popup's item list. It stays null
     * until loadCategories receives a non-empty list, and while it is null, clicking the category
     * label does nothing.
     */
    public String[] categoryNames;

    /**
     * Passed to the picker as the number of images allowed per pick.
     */
    public static final int MAX_PICK_COUNT = 1;
    /**
     * onActivityResult only acts on results that carry this request code.
     */
    public static final int REQUEST_PICK_IMAGE = 23;
    // Where the next picked image goes: the cover or an image block
    public static int pickTarget = 0;

    public static final int MODE_NONE = 0;
    /**
     * Modes passed to collectAndSubmit: MODE_PUBLISH calls publishArticle, and any other value,
     * including MODE_SAVE, calls saveArticle.
     */
    public static final int MODE_SAVE = 2;
    public static final int MODE_PUBLISH = 3;
    /**
     * Every category received so far; loadCategories only appends to this list and never clears
     * it.
     */
    public List<ArticleCategory.DataBean.ListBean> categories = new ArrayList<>();
    public RequestOptions requestOptions;
    /**
     * When true, save and publish use the request overloads that also send articleId, the id of
     * the article passed in through the intent.
     */
    public boolean isEdit;
    public int articleId;

    /**
     * Id of the chosen category, set by name lookup in the popup handler or taken from the passed
     * article; it stays 0 if neither sets it.
     */
    public int categoryId;
    /**
     * Server URL of the cover; an empty string means no cover yet, which collectAndSubmit rejects.
     */
    public String coverUrl = "";
    @BindView(R.id.save_btn)
    public Button saveBtn;
    /**
     * Body sent to the server as ordered type/value pairs: a text block adds "title" then "text",
     * and an image block adds "image". restoreFields replaces this list, and each collectAndSubmit
     * clears and rebuilds it.
     */
    public List<ArticleDetailsFildsBean.FieldsBean> fields = new ArrayList<>();
    /**
     * One shared layout-params object with a 10dp top margin, given to every block; initView must
     * set it before addBlock or restoreFields run.
     */
    public ViewGroup.MarginLayoutParams itemParams;

    /**
     * Fetches categories off the main thread and handles the reply on it. A non-empty list is
     * appended to categories, and categoryNames is rebuilt from the whole list, so a name and its
     * category share a position. An empty list leaves both unchanged.
     */
    private void loadCategories() {
        ApiClient.getInstance()
                .create(RemoteApiService.class)
                .getArticleCategory()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ArticleCategory>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleCategory c) {
                        if (c.getData().getList().size() > 0) {
                            for (ArticleCategory.DataBean.ListBean listBean : c.getData().getList()) {
                                categories.add(listBean);
                            }
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < categories.size(); i++) {
                                strings.add(categories.get(i).getName());
                            }
                            categoryNames = strings.toArray(new String[strings.size()]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the rounded-corner image option, starts the category load, then picks the mode from the
     * "databean" extra. A missing extra means a new article. Otherwise every form part is refilled
     * from the extra, and the cover button is hidden because a cover already exists.
     */
    private void initFromIntent() {
        // Corner radius 10 is applied to the cover and to every block image loaded afterwards,
        // including those restoreFields loads below.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(10));
        loadCategories();
        Intent intent = getIntent();
        ArticleDetailsBean.DataBean.ArticleDetailBean serializableExtra = (ArticleDetailsBean.DataBean.ArticleDetailBean) intent.getSerializableExtra("databean");
        if (serializableExtra == null) {
            isEdit = false;
            return;
        }
        isEdit = true;
        articleId = serializableExtra.getId();
        selectPhotoBtn.setVisibility(View.GONE);
        titleEd.setText(serializableExtra.getName());
        typeTv.setText(serializableExtra.getCategory_name());
        com.bumptech.glide.Glide.with(getApplicationContext()).load(serializableExtra.getCover()).apply(requestOptions).into(coverImg);
        // Keeping the existing cover URL lets the cover check in collectAndSubmit pass without a
        // new pick.
        coverUrl = serializableExtra.getCover();
        overviewed.setText(serializableExtra.getOverview());
        // Keeping the stored category id lets an edit be sent without reopening the category
        // popup.
        categoryId = serializableExtra.getCategory_id();
        restoreFields(serializableExtra);
    }

    /**
     * Sends the current form as a save request; collectAndSubmit must already have rebuilt fields.
     * New articles use the overload without an id, while edits pass articleId first. Title and
     * overview are trimmed here.
     */
    private void saveArticle() {
        ArticleDetailsFildsBean mArticleDetailsFildsBean = new ArticleDetailsFildsBean(fields);
        (!isEdit
                ? ApiClient.getInstance()
                        .create(RemoteApiService.class)
                        .saveMyArticle(titleEd.getText().toString().trim(), categoryId,
                                coverUrl, overviewed.getText().toString().trim(), mArticleDetailsFildsBean)
                : ApiClient.getInstance()
                        .create(RemoteApiService.class)
                        .saveMyArticle(articleId, titleEd.getText().toString().trim(), categoryId,
                                coverUrl, overviewed.getText().toString().trim(), mArticleDetailsFildsBean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<RequestSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestSuccessBean s) {
                        Toast.makeText(SendArticleActivity.this, s.getMsg(), Toast.LENGTH_SHORT).show();
                        // The server message is shown in every case. Only code 1 reports RESULT_OK
                        // to the caller and closes the screen; any other code keeps the form open
                        // for another try.
                        if (s.getCode() == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as saveArticle, but it calls submitMyArticle, so the two differ only in endpoint
     * and response type.
     */
    private void publishArticle() {
        ArticleDetailsFildsBean mArticleDetailsFildsBean = new ArticleDetailsFildsBean(fields);
        (!isEdit
                ? ApiClient.getInstance()
                        .create(RemoteApiService.class)
                        .submitMyArticle(titleEd.getText().toString().trim(), categoryId,
                                coverUrl, overviewed.getText().toString().trim(), mArticleDetailsFildsBean)
                : ApiClient.getInstance()
                        .create(RemoteApiService.class)
                        .submitMyArticle(articleId, titleEd.getText().toString().trim(), categoryId,
                                coverUrl, overviewed.getText().toString().trim(), mArticleDetailsFildsBean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SubmitMyAarticleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitMyAarticleBean r) {
                        Toast.makeText(SendArticleActivity.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        if (r.getCode() == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {
        // All setup, including the network category load, happens in initFromIntent.
        initFromIntent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_article;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "发布文章");
        // Width fills the parent and height wraps the content; the params are copied into margin
        // params so a top margin can be set.
        RelativeLayout.LayoutParams lpship = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams = new ViewGroup.MarginLayoutParams(lpship);
        // This margin spaces each body block from the one above it.
        itemParams.topMargin = DensityUtil.dp2px(this, 10.0F);
    }

    /**
     * Handles a finished image pick: the picked data is uploaded, and the callback receives the
     * uploaded image's URL as s. Cancelled picks and other request codes do nothing, so an image
     * block that addBlock built but did not attach never appears.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            PhotoUploader.uploadImage(data, s -> {
                switch (pickTarget) {
                    case PICK_COVER:
                        // The cover now has an image, so the select button is hidden.
                        selectPhotoBtn.setVisibility(View.GONE);
                        coverUrl = s;
                        com.bumptech.glide.Glide.with(getApplicationContext()).load(coverUrl).apply(requestOptions).into(coverImg);
                        break;
                    case PICK_BLOCK_IMAGE:
                        // The URL label is what collectAndSubmit reads back as this block's image
                        // value.
                        urlText.setText(s);
                        com.bumptech.glide.Glide.with(getApplicationContext()).load(s).apply(requestOptions).into(imgView);
                        // The pending block is attached only now, after the upload, using the
                        // frame stored by addBlock.
                        addView.addView(imgLayout);
                        break;
                }
            });
        }
    }

    @OnClick({R.id.type_tv, R.id.cover_img, R.id.select_photo_btn, R.id.add_text_tv, R.id.add_img_tv, R.id.bottom_btn, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_tv:
                // The popup opens only after categories have loaded.
                if (categoryNames != null && categoryNames.length > 0) {
                    new XPopup.Builder(this).asCenterList(
                            "请选择文章分类", categoryNames, (position, text) -> {
                                typeTv.setText(text);
                                // Maps the chosen name back to an id by first match, so when two
                                // categories share a name, the earlier one's id wins.
                                for (int i = 0; i < categories.size(); i++) {
                                    if (text.equals(categories.get(i).getName())) {
                                        categoryId = categories.get(i).getId();
                                        break;
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.cover_img:
            case R.id.select_photo_btn:
                // The target must be set before the picker opens, because the result arrives later
                // in onActivityResult.
                pickTarget = PICK_COVER;
                PhotoUploader.pickImage(this, MAX_PICK_COUNT);
                break;
            case R.id.add_text_tv:
                // 1 adds a text block; 0 adds an image block and opens the picker.
                addBlock(1);
                break;
            case R.id.add_img_tv:
                addBlock(0);
                break;
            case R.id.bottom_btn:
                collectAndSubmit(MODE_PUBLISH);
                break;
            case R.id.save_btn:
                collectAndSubmit(MODE_SAVE);
                break;
        }
    }

    /**
     * Parses the stored fields JSON into fields and rebuilds one block per "title" or "image"
     * entry, in order. A "title" entry also takes the next entry as its text, and entries of other
     * types add no block of their own. Example: [title A, text B, image U] gives a text block with
     * A and B, followed by an image block showing U.
     */
    private void restoreFields(ArticleDetailsBean.DataBean.ArticleDetailBean data) {
        Logger.e(data.getFields());
        fields = new Gson().fromJson(data.getFields(), new TypeToken<ArrayList<ArticleDetailsFildsBean.FieldsBean>>() {
        }.getType());

        Logger.e(fields.size() + "dadklasn;");
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getType().equals("title")) {
                View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.add_artview_layout, null);
                FrameLayout frameLayout = contentView.findViewById(R.id.add_content_layout);
                frameLayout.setLayoutParams(itemParams);
                LinearLayout contentLayout = contentView.findViewById(R.id.add_view_contenttextlayout);
                EditText titleEd = contentLayout.findViewById(R.id.add_view_content_title);
                EditText contentEd = contentLayout.findViewById(R.id.add_view_content_ed);
                // A "title" field is followed by its "text" field
                titleEd.setText(fields.get(i).getValue());
                contentEd.setText(fields.get(i + 1).getValue());
                // Showing only the text part is what marks this block as text in collectAndSubmit.
                contentLayout.setVisibility(View.VISIBLE);
                ImageButton delButton = frameLayout.findViewById(R.id.del_rb);
                // Delete looks for the child whose text part is this exact view and removes its
                // whole frame, so equal text in other blocks does not matter.
                delButton.setOnClickListener(view -> {
                    for (int viewPos = 0; viewPos < addView.getChildCount(); viewPos++) {
                        LinearLayout lt = addView.getChildAt(viewPos).findViewById(R.id.add_view_contenttextlayout);
                        if (contentLayout == lt) {
                            addView.removeView(frameLayout);
                        }
                    }
                });
                addView.addView(frameLayout);
            } else if (fields.get(i).getType().equals("image")) {
                View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.add_artview_layout, null);
                FrameLayout frameLayout = contentView.findViewById(R.id.add_content_layout);
                frameLayout.setLayoutParams(itemParams);
                FrameLayout imgLayout = frameLayout.findViewById(R.id.add_view_content_imgfrag);
                imgLayout.setVisibility(View.VISIBLE);
                ImageButton delButton = frameLayout.findViewById(R.id.del_rb);
                // Same identity match as for text blocks, here against the image part.
                delButton.setOnClickListener(view -> {
                    for (int viewPos = 0; viewPos < addView.getChildCount(); viewPos++) {
                        FrameLayout lt2 = addView.getChildAt(viewPos).findViewById(R.id.add_view_content_imgfrag);
                        if (lt2 == imgLayout) {
                            addView.removeView(frameLayout);
                        }
                    }
                });
                ImageView imgView = frameLayout.findViewById(R.id.add_view_cover_img);
                TextView urlText = frameLayout.findViewById(R.id.url_text);
                // The restored URL goes straight into the label, so this block passes the image
                // check without a new upload.
                urlText.setText(fields.get(i).getValue());
                com.bumptech.glide.Glide.with(getApplicationContext()).load(fields.get(i).getValue()).apply(requestOptions).into(imgView);
                // Stores this block as the current image target, as addBlock does; after the loop
                // these fields hold the last restored image block.
                SendArticleActivity.this.imgLayout = frameLayout;
                SendArticleActivity.this.imgView = imgView;
                SendArticleActivity.this.urlText = urlText;
                addView.addView(frameLayout);
            }
        }
    }

    /**
     * Validates the form, rebuilds fields from the blocks, then sends in the given mode. Checks
     * stop at the first failure with a toast and send nothing; by then fields has already been
     * cleared, and it is refilled on the next attempt.
     */
    private void collectAndSubmit(int mode) {
        fields.clear();
        if (titleEd.getText().toString().trim().equals("")) {
            Toast.makeText(SendArticleActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares the label with the same prompt string the popup uses as its title, so the check
        // passes once the label shows any other text.
        if (typeTv.getText().toString().trim().equals("请选择文章分类")) {
            Toast.makeText(SendArticleActivity.this, "请选择文章分类", Toast.LENGTH_SHORT).show();
            return;
        }
        if (coverUrl.equals("")) {
            Toast.makeText(SendArticleActivity.this, "请选择列表小图", Toast.LENGTH_SHORT).show();
            return;
        }
        if (overviewed.getText().toString().equals("")) {
            Toast.makeText(SendArticleActivity.this, "请输入文章简介", Toast.LENGTH_SHORT).show();
            return;
        }
        View addContent;
        LinearLayout textLayout;
        EditText contentTitle;
        EditText contentEd;
        ArticleDetailsFildsBean.FieldsBean fildsBean;
        FrameLayout imgLayout;
        TextView urlText;
        // Walks the blocks in screen order, so field order matches what the user sees; for
        // example, a text block followed by an image block yields title, text, image.
        for (int i = 0; i < addView.getChildCount(); i++) {
            addContent = addView.getChildAt(i);
            // Every block holds both parts, and the visible one decides the block's type.
            textLayout = addContent.findViewById(R.id.add_view_contenttextlayout);
            if (textLayout.getVisibility() == View.VISIBLE) {
                // The title is looked up under the text part's first child and the content under
                // its second, so the layout must keep that order.
                contentTitle = textLayout.getChildAt(0).findViewById(R.id.add_view_content_title);
                contentEd = textLayout.getChildAt(1).findViewById(R.id.add_view_content_ed);
                if (contentTitle.getText().toString().trim().equals("")) {
                    Toast.makeText(SendArticleActivity.this, "请输入段落标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (contentEd.getText().toString().trim().equals("")) {
                    Toast.makeText(SendArticleActivity.this, "请输入段落内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Block title and text are sent as typed, without trimming; only the image URL is
                // trimmed.
                fildsBean = new ArticleDetailsFildsBean.FieldsBean("title", contentTitle.getText().toString());
                fields.add(fildsBean);
                fildsBean = new ArticleDetailsFildsBean.FieldsBean("text", contentEd.getText().toString());
                fields.add(fildsBean);
            }
            imgLayout = addContent.findViewById(R.id.add_view_content_imgfrag);
            urlText = addContent.findViewById(R.id.url_text);
            if (imgLayout.getVisibility() == View.VISIBLE) {
                // The URL label stays empty until an upload or a restore from the server has set
                // it.
                if (urlText.getText().toString().trim().equals("")) {
                    Toast.makeText(SendArticleActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                fildsBean = new ArticleDetailsFildsBean.FieldsBean("image", urlText.getText().toString().trim());
                fields.add(fildsBean);
            }
        }
        if (mode == MODE_PUBLISH) {
            publishArticle();
        } else {
            saveArticle();
        }

    }


    /**
     * The image block waiting for an upload: addBlock and restoreFields set these fields, and the
     * upload callback in onActivityResult fills and attaches the block.
     */
    public FrameLayout imgLayout;
    public ImageView imgView;
    public TextView urlText;

    // blockType 1 adds a text block; any other value adds an image block and opens the picker
    private void addBlock(int blockType) {
        // A text block is attached at once with empty inputs. An image block is only prepared here
        // and kept in the pending fields until onActivityResult attaches it.
        if (blockType == 1) {
            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.add_artview_layout, null);
            FrameLayout frameLayout = contentView.findViewById(R.id.add_content_layout);
            frameLayout.setLayoutParams(itemParams);
            LinearLayout contentLayout = contentView.findViewById(R.id.add_view_contenttextlayout);

            // Showing the text part is what makes collectAndSubmit treat this block as text.
            contentLayout.setVisibility(View.VISIBLE);
            ImageButton delButton = frameLayout.findViewById(R.id.del_rb);
            delButton.setOnClickListener(view -> {
                for (int viewPos = 0; viewPos < addView.getChildCount(); viewPos++) {
                    LinearLayout lt = addView.getChildAt(viewPos).findViewById(R.id.add_view_contenttextlayout);
                    if (contentLayout == lt) {
                        addView.removeView(frameLayout);
                    }
                }
            });
            addView.addView(frameLayout);
        } else {
            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.add_artview_layout, null);
            FrameLayout frameLayout = contentView.findViewById(R.id.add_content_layout);
            frameLayout.setLayoutParams(itemParams);
            FrameLayout imgLayout = frameLayout.findViewById(R.id.add_view_content_imgfrag);
            imgLayout.setVisibility(View.VISIBLE);
            ImageButton delButton = frameLayout.findViewById(R.id.del_rb);
            delButton.setOnClickListener(view -> {
                for (int viewPos = 0; viewPos < addView.getChildCount(); viewPos++) {
                    FrameLayout lt2 = addView.getChildAt(viewPos).findViewById(R.id.add_view_content_imgfrag);
                    if (lt2 == imgLayout) {
                        addView.removeView(frameLayout);
                    }
                }
            });
            ImageView imgView = frameLayout.findViewById(R.id.add_view_cover_img);
            TextView urlText = frameLayout.findViewById(R.id.url_text);

            // Target and pending views are set before the picker opens, because the upload
            // callback reads them when the result comes back.
            SendArticleActivity.pickTarget = PICK_BLOCK_IMAGE;
            SendArticleActivity.this.imgLayout = frameLayout;
            SendArticleActivity.this.imgView = imgView;
            SendArticleActivity.this.urlText = urlText;
            PhotoUploader.pickImage(SendArticleActivity.this, MAX_PICK_COUNT);
        }
    }
}
