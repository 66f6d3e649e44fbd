/*
 * Lets the user tick four extra services and returns their states as a boolean array. The array
 * arrives in the "additionals" extra and presets the checkboxes. Pressing OK writes the boxes back
 * in a fixed order and returns the array under the same key with result code 3. The order is
 * banyun, huidan, fancheng, weiban, and BanJia reads it by index. Back also returns code 3, but
 * with no data.
 */
package com.telsano.huoyb.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;

public class Additional extends BaseActivity
  implements View.OnClickListener
{
  private CheckBox banyunCheck;
  /**
   * Holds exactly four flags, by index: 0 banyun, 1 huidan, 2 fancheng, 3 weiban. BanJia's
   * serviceNames and its return-trip surcharge, which reads index 2, both depend on this order.
   */
  private boolean[] additionals;
  private CheckBox huidanCheck;
  private CheckBox weibanCheck;
  private CheckBox fanchengCheck;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_homepage_tongcheng_additional);
    bindViews();
    // This must follow bindViews, because loadAdditionals sets the checkboxes and needs them
    // already found.
    loadAdditionals();
  }

  private void loadAdditionals()
  {
    this.additionals = getIntent().getBooleanArrayExtra("additionals");
    // A passed array needs at least four entries or indexing throws. With no extra, an all-false
    // array of four is used and the boxes keep their layout defaults.
    if (this.additionals != null)
    {
      this.banyunCheck.setChecked(this.additionals[0]);
      this.huidanCheck.setChecked(this.additionals[1]);
      this.fanchengCheck.setChecked(this.additionals[2]);
      this.weibanCheck.setChecked(this.additionals[3]);
    }
    else {
      this.additionals = new boolean[4];
    }
  }

  private void bindViews() {
    findViewById(R.id.iv_back).setOnClickListener(this);
    findViewById(R.id.tv_ok).setOnClickListener(this);
    this.banyunCheck = ((CheckBox)findViewById(R.id.ck_banyun));
    this.huidanCheck = ((CheckBox)findViewById(R.id.ck_huidan));
    this.fanchengCheck = ((CheckBox)findViewById(R.id.ck_fancheng));
    this.weibanCheck = ((CheckBox)findViewById(R.id.ck_weiban));
  }

  public void onClick(View v)
  {
    if (v.getId() == R.id.iv_back) {
      // The intent is null, so BanJia's onActivityResult returns early and keeps its earlier
      // choices and price.
      setResult(3, null);
      finish();
    }
    else {
      // Only iv_back and tv_ok have this listener, so this branch handles OK.
      Intent data = new Intent();
      if (this.additionals == null) {
        this.additionals = new boolean[4];
      }
      this.additionals[0] = this.banyunCheck.isChecked();
      this.additionals[1] = this.huidanCheck.isChecked();
      this.additionals[2] = this.fanchengCheck.isChecked();
      this.additionals[3] = this.weibanCheck.isChecked();

      data.putExtra("additionals", this.additionals);
      setResult(3, data);
      finish();
    }
  }
}
