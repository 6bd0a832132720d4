/*
 * Maps the views of one fixed layout to the roles that BaseBannerRender asks for. Each getter
 * looks up one view by id inside the inherited bannerContainer and returns it, so every id used
 * here must exist in the layout from getLayoutId. The layout fills no plain text or logo role, so
 * those getters return null. initImageView adds one step to the base setup: it sizes a spacer to
 * the status bar height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyleView extends BaseBannerRender{
   /**
    * Both arguments go straight to the base constructor, and this class adds no fields of its own.
    */
   public InteractionStyleView(Context context, ViewGroup parent) {
       super(context,parent);
   }

   /**
    * The title comes from naive_interction_title_tv; if that id is missing, findViewById returns
    * null.
    */
   @Override
   public TextView getTitleView() {
       long currentTimeMillis = System.currentTimeMillis();
       TextView view = bannerContainer.findViewById(R.id.naive_interction_title_tv);
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return view;
   }

   /**
    * The description role is filled by naive_interction_subTitle_tv.
    */
   @Override
   public TextView getDescriptionView() {
       long currentTimeMillis = System.currentTimeMillis();
       TextView view = bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return view;
   }

   /**
    * This layout has no separate body text view, so null is returned and any caller of this role
    * must handle null.
    */
   @Override
   public TextView getTextView() {
       long currentTimeMillis = System.currentTimeMillis();
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return null;
   }

   /**
    * The icon role is filled by the ad-tag image. iv_ad_icon is not used here; it is returned as
    * the cover below.
    */
   @Override
   public ImageView getIconView() {
       long currentTimeMillis = System.currentTimeMillis();
       ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return view;
   }

   /**
    * Marked NonNull, so the layout must contain naive_interction_ad_click_btn. Without it,
    * findViewById would return null in spite of the annotation.
    */
   @NonNull
   @Override
   public View getAdView() {
       long currentTimeMillis = System.currentTimeMillis();
       View view = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return view;
   }

   /**
    * No logo view exists in this layout, so null is returned.
    */
   @Override
   public ImageView getLogoView() {
       long currentTimeMillis = System.currentTimeMillis();
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return null;
   }

   /**
    * The container role is the inner advanced_view_container, a child found inside the
    * bannerContainer field, not that field itself.
    */
   @Override
   public ViewGroup getBannerContainer() {
       long currentTimeMillis = System.currentTimeMillis();
       ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return group;
   }

   /**
    * The call-to-action text is tv_action_text.
    */
   @Override
   public TextView getCtaView() {
       long currentTimeMillis = System.currentTimeMillis();
       TextView view = bannerContainer.findViewById(R.id.tv_action_text);
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return view;
   }
   /**
    * The base setup runs first, then the tv_status_bar spacer gets the height from StatusBarUtils2
    * so that the content below it clears the status bar. The spacer must be in the layout, or
    * calling getLayoutParams on a null view throws.
    */
   @Override
   public void initImageView() {
       long currentTimeMillis = System.currentTimeMillis();
       super.initImageView();
       View statusBar = bannerContainer.findViewById(R.id.tv_status_bar);
       ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
       layoutParams.height = StatusBarUtils2.getStatusBarHeight(getContext().getResources());
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
   }
   /**
    * The close role is naive_interction_ad_close_btn.
    */
   @Override
   public View getCloseView() {
       long currentTimeMillis = System.currentTimeMillis();
       View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return view;
   }

   /**
    * Always reports image style 1 to the base class.
    */
   @Override
   public int getImageStyle() {
       long currentTimeMillis = System.currentTimeMillis();
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return 1;
   }

   /**
    * The cover image is iv_ad_icon.
    */
   @Override
   public ImageView getCoverView() {
       long currentTimeMillis = System.currentTimeMillis();
       ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return view;
   }

   /**
    * The layout yg_sdk_interction_style_13 must supply every id looked up by the getters above.
    */
   @Override
   public int getLayoutId() {
       long currentTimeMillis = System.currentTimeMillis();
       int layoutId = R.layout.yg_sdk_interction_style_13;
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1708675676915L) {
           System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
       }
       return layoutId;
   }
}
