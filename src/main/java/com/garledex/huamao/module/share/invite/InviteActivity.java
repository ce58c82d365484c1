/*
 * Shows invite posters in a ViewPager and shares the poster on screen as an image. onCreate binds
 * an InviteViewModel and rebuilds the pager adapter whenever the view model's inviteInfo changes.
 * The adapter records the primary page in currentView. resetScroll, which the view model's share
 * calls back, draws that view into a bitmap, saves it to the album and hands its content URI to
 * share. Each page overlays the invite code and a QR code of the invite URL at a height
 * proportional to the poster. ScalePageTransformer shrinks and shifts each page according to its
 * distance from the pager centre.
 */
package com.garledex.huamao.module.share.invite;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.ShareItem;
import com.garledex.huamao.data.network.api.Invite;
import com.garledex.huamao.databinding.InviteActivityBinding;
import com.garledex.huamao.sdk.util.FileUtils;
import com.garledex.huamao.sdk.util.QrCodeUtils;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.widget.AspectRateImageView;
import com.belvara.android.bar.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;

public class InviteActivity extends BaseActivity implements InviteViewModel.ShareCallback {

    private InviteActivityBinding binding;
    private InviteViewModel viewModel;
    private View currentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.hm_activity_invite);

        viewModel = new InviteViewModel(this,this);
        binding.setPresenter(viewModel);
        binding.posterPager.setPageMargin(ScreenUtils.dpToPx(40));
        binding.posterPager.setPageTransformer(true,new ScalePageTransformer());

        // Each new response replaces the whole adapter, and a null response gives an adapter with
        // zero pages.
        viewModel.inviteInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Invite.InviteResponse response = viewModel.inviteInfo.get();
                binding.posterPager.setAdapter(new InvitePagerAdapter(response));
            }
        });

    }

    @Override
    protected void setupStatusBar() {
        try {
            statusBar = StatusBarHelper.with(this) ;
            statusBar.setDarkFont(false,0.2f).apply() ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetScroll(){
        // Does nothing before invite data has loaded or before the pager has reported a primary
        // page.
        if(viewModel.inviteInfo.get()==null||currentView==null){
            return;
        }
        // The drawing cache of the current page is the image that gets saved. Its file path is
        // turned into a content URI for sharing.
        currentView.buildDrawingCache();
        String bitmapPath = FileUtils.saveBitmapToAlbum(InviteActivity.this,currentView.getDrawingCache());
        ArrayList<Uri> uriList = new ArrayList<>();
        uriList.add(FileUtils.getImageContentUri(InviteActivity.this,new File(bitmapPath)));
        // Only the image URI list is filled in, and every text field is empty.
        share(new ShareItem("","","","",uriList),"","");
    }

    public class InvitePagerAdapter extends PagerAdapter{

        private Invite.InviteResponse invite;

        public InvitePagerAdapter(Invite.InviteResponse invite) {
            this.invite = invite;
        }

        @Override
        public int getCount() {
            // Zero pages when the response or its poster list is null.
            return invite!=null&&invite.inviteList!=null?invite.inviteList.size():0;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Keeps the page the pager treats as current, which is the view resetScroll captures.
            currentView = (View) object;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned from instantiateItem is the page view itself, so identity is the
            // test.
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.hm_invite_page_item,null);
            AspectRateImageView imageView = view.findViewById(R.id.ariv_img);
            TextView tvCode = view.findViewById(R.id.tv_code);
            tvCode.setText("邀请码:"+invite.inviteCode);
            ImageView bitmapImg = view.findViewById(R.id.iv_code);
            try {
                // The QR code encodes inviteUrl at 210 by 210 pixels.
                Bitmap bitmap = QrCodeUtils.encodeQrCode(invite.inviteUrl,210,210,null);
                bitmapImg.setImageBitmap(bitmap);
                int top = 0;
                LinearLayout qrLayout = view.findViewById(R.id.ariv_qrinfo);
                FrameLayout.LayoutParams qrParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                qrParams.gravity = Gravity.CENTER_HORIZONTAL;

                // poster height/width ratio and relative vertical position of the QR block
                int measureHeight = container.getHeight();
                // If the container width is 1000, the full poster would be 1778 tall. When the
                // container is at least that tall, the QR block sits at 0.6947 × 1778 = 1235.
                // Otherwise the poster is limited by the container height: with a height of 1500,
                // the top is 1042.
                int nowHeight = (int) (container.getWidth()*1.7789);
                if(measureHeight>=nowHeight){
                    top = (int) (nowHeight*0.6947);
                }else{
                    top = (int) (measureHeight*0.6947);
                    // The poster is then 1500 / 1.7789 ≈ 843 wide. On a 1080-wide screen each side
                    // gets (1080 − 843) / 2 = 118 of padding, which centres it.
                    int scrollX = (ScreenUtils.getScreenWidth()-(int)(measureHeight/1.7789))/2;
                    container.setPadding(scrollX,0,scrollX,0);
                }
                qrParams.topMargin = top;
                qrLayout.setLayoutParams(qrParams);

                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // The poster image for this position comes from inviteList.
                imageView.setImageUrl(invite.inviteList.get(position));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * posX is the offset of the page centre from the pager centre, divided by the pager width and
     * multiplied by 0.2. A page one pager-width to the right gets posX 0.2, scale 0.8, and is
     * moved 0.2 × 180dp = 36dp left toward the centre.
     */
    public class ScalePageTransformer implements ViewPager.PageTransformer{

        private ViewPager viewPager;
        private int pageOffset = ScreenUtils.dpToPx(180);

        @Override
        public void transformPage(View view, float position) {
            if(viewPager==null){
                // The parent pager is cached on the first call, so pages must be direct children
                // of the ViewPager.
                viewPager = (ViewPager) view.getParent();
            }
            float posX = view.getLeft() -viewPager.getScrollX() + view.getMeasuredWidth()/2 - viewPager.getMeasuredWidth()/2;
            posX = posX * 0.2f / viewPager.getMeasuredWidth();
            float scale = 1 - Math.abs(posX);

            // Scale stays positive only while the page centre is less than five pager widths from
            // the centre.
            if(scale>0){
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationX(-pageOffset*posX);
            }

        }
    }

}
