/*
 * Screen that shows a sharing QR code and lets the user save it as an image. initView reads the
 * password, url, share name and time code from the launching intent. With no url it encodes a
 * fixed address and hides the time/password block; otherwise it encodes the url and fills in
 * validity, password and name. The sharer line comes from the stored "user" value after
 * AesCrypto.decrypt and is hidden when that result is empty. onClick sends the back icon to finish
 * and the save button to saveQrCodeImage.
 */
package com.soldevan.uboardandroid.ui.share;

import com.soldevan.uboardandroid.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.ToastUtils;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.m.PathConfig;
import com.soldevan.uboardandroid.databinding.ActivityQrcodeshareBinding;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.ImageUtils;
import com.soldevan.uboardandroid.utils.QrCodeUtils;
import com.soldevan.uboardandroid.utils.ResourceUtils;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class QRcodeShareActivity extends Hilt_QRcodeShareActivity {
   private Bitmap qrCodeBitmap;
   private String password = "";
   private String url = "";
   private String shareName = "";
   /**
    * Time code from the "time" extra: 0, 1, 2 and 3 pick the strings qrcode_share_days_one,
    * qrcode_share_days_senven, qrcode_share_days_thirty and share_encryption_time_forver.
    */
   private Integer shareTime = 0;

   /**
    * Hides the back icon, captures layoutQrcode as a bitmap and writes it as a JPEG named with a
    * 14-digit yyyyMMddHHmmss local time stamp directly after getQrCodeShareDir(), then shows the
    * icon again.
    */
   private final void saveQrCodeImage() {
      ImageView backView = ((ActivityQrcodeshareBinding)this.getBinding()).ivBack;
      // 8 is View.GONE; hiding the back icon before captureView keeps it out of the saved image.
      backView.setVisibility(8);
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
      String imagePath = PathConfig.INSTANCE.getQrCodeShareDir() + dateFormat.format(new Date()) + ".jpg";
      ConstraintLayout qrCodeLayout = ((ActivityQrcodeshareBinding)this.getBinding()).layoutQrcode;
      Bitmap bitmap = ImageUtils.INSTANCE.captureView(qrCodeLayout);
      // A null capture ends the method with NullPointerException before anything is written.
      if (bitmap == null) {
         throw new NullPointerException();
      } else {
         if (ImageUtils.INSTANCE.saveBitmap(bitmap, imagePath)) {
            ToastUtils.show(ResourceUtils.colorRes.getString(R.string.toast_save_qrcode_successfully) + PathConfig.INSTANCE.getQrCodeShareDir());
            // The media-scan broadcast asks the system to index the new file so gallery apps can
            // list it.
            this.requireContextOrThrow().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(imagePath))));
         }

         ImageView restoredBackView = ((ActivityQrcodeshareBinding)this.getBinding()).ivBack;
         // 0 is View.VISIBLE; this runs whether or not the save succeeded, so a failed save only
         // skips the toast and the broadcast.
         restoredBackView.setVisibility(0);
      }
   }

   @Override
   public void initData() {
      // Hides the base activity's title bar; this layout has its own back icon, iv_back.
      this.setTitleBarVisible(false);
   }

   @Override
   public void initObserver() {
   }

   @Override
   public void initView() {
      ((ActivityQrcodeshareBinding)this.getBinding()).setListener(this);
      Intent intent = this.getIntent();
      this.password = (intent != null ? intent.getStringExtra("password") : null);
      this.url = (intent != null ? intent.getStringExtra("url") : null);
      this.shareName = (intent != null ? intent.getStringExtra("shareName") : null);
      // A missing "time" extra reads as 0, the one-day label; shareTime is null only when there is
      // no intent.
      this.shareTime = intent != null ? Integer.valueOf(intent.getIntExtra("time", 0)) : null;
      // TextUtils.isEmpty treats a null url and an empty url alike, so both take the fixed-address
      // branch.
      if (TextUtils.isEmpty(this.url)) {
         // The logo resource is decoded and passed with sizes of 136dp and 20dp, each converted to
         // pixels for the device density.
         this.qrCodeBitmap = QrCodeUtils.INSTANCE.createQrCode("http://www.vendor.example/", ImageUtils.INSTANCE.decodeLogo(ResourceUtils.colorRes.getText(R.mipmap.icon_logo)), BaseUtilsKt.dpToPx(this.requireContextOrThrow(), 136.0F), BaseUtilsKt.dpToPx(this.requireContextOrThrow(), 20.0F));
         ViewGroup timePasswordLayout = ((ActivityQrcodeshareBinding)this.getBinding()).layoutTimePassword;
         timePasswordLayout.setVisibility(8);
      } else {
         this.qrCodeBitmap = QrCodeUtils.INSTANCE.createQrCode(this.url, ImageUtils.INSTANCE.decodeLogo(ResourceUtils.colorRes.getText(R.mipmap.icon_logo)), BaseUtilsKt.dpToPx(this.requireContextOrThrow(), 136.0F), BaseUtilsKt.dpToPx(this.requireContextOrThrow(), 20.0F));
         Integer time = this.shareTime;
         // A null code or any code outside 0 to 3 leaves tvTime with the text the layout gives it.
         if (!(time != null && time.intValue() == 0)) {
            if (!(time != null && time.intValue() == 1)) {
               if (!(time != null && time.intValue() == 2)) {
                  if (time != null && time.intValue() == 3) {
                     TextView timeTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvTime;
                     timeTextView.setText(ResourceUtils.colorRes.getString(R.string.share_encryption_time_forver));
                  }
               } else {
                  TextView timeTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvTime;
                  timeTextView.setText(ResourceUtils.colorRes.getString(R.string.qrcode_share_days_thirty));
               }
            } else {
               TextView timeTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvTime;
               timeTextView.setText(ResourceUtils.colorRes.getString(R.string.qrcode_share_days_senven));
            }
         } else {
            TextView timeTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvTime;
            timeTextView.setText(ResourceUtils.colorRes.getString(R.string.qrcode_share_days_one));
         }

         TextView passwordTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvPassword;
         // password and shareName are set as read; if their extras are absent, the values are
         // null.
         passwordTextView.setText(this.password);
         TextView shareNameTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvCoursewareName;
         shareNameTextView.setText(this.shareName);
         ViewGroup layoutTimePassword = ((ActivityQrcodeshareBinding)this.getBinding()).layoutTimePassword;
         layoutTimePassword.setVisibility(0);
         TextView scanHintTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvScanHint;
         scanHintTextView.setText(ResourceUtils.colorRes.getString(R.string.qrcode_share_coureseware_hint));
      }

      ((ActivityQrcodeshareBinding)this.getBinding()).ivQrcode.setImageBitmap(this.qrCodeBitmap);
      // A null result from decrypt does not equal "", so it takes the else branch like any
      // non-empty text.
      String sharer = AesCrypto.decrypt(SharedPrefs.readString("user"));
      if ("".equals(sharer)) {
         TextView sharerTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvSharer;
         sharerTextView.setVisibility(8);
      } else {
         TextView sharerTextView = ((ActivityQrcodeshareBinding)this.getBinding()).tvSharer;
         // Reads and decrypts the stored value again, puts it into share_sharer and renders the
         // formatted string as HTML.
         sharer = AesCrypto.decrypt(SharedPrefs.readString("user"));
         sharerTextView.setText(Html.fromHtml(ResourceUtils.colorRes.getFormattedString(R.string.share_sharer, sharer)));
      }
   }

   @Override
   public void onClick(View v) {
      // Clicks on any other view id are ignored.
      switch(v.getId())
      {
           case R.id.iv_back:
                this.finish();
                break;
           case R.id.tv_save:
                this.saveQrCodeImage();
                break;
           default:
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_qrcodeshare;
   }

}
