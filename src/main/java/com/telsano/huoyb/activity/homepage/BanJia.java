/*
 * Builds a moving order: a route, a vehicle, extra services, optional item details and the
 * shipper's phone, with a live price. Address search (request codes 1 and 2), Additional (3) and
 * Optional (5) each return results to onActivityResult, which stores them and calls updatePrice.
 * The vehicle radio group sets vehicleIndex, which picks the name, code, base price and per-km
 * rate from parallel static arrays and switches the spec panel. Submit runs validateOrder, which
 * fills the order fields, and then shows a payment dialog whose listeners are separate classes
 * given this activity.
 */
package com.telsano.huoyb.activity.homepage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telsano.huoyb.R;
import com.telsano.huoyb.activity.baidumap.BaiDuSearchA;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.model.ApiClient;
import com.telsano.huoyb.service.api2.ServerApi;
import com.telsano.huoyb.service.user.AccountManager;
import com.telsano.huoyb.util.HttpResult;
import com.telsano.huoyb.util.LoadingDialog;
import com.telsano.huoyb.util.MathUtil;

public class BanJia extends BaseActivity
  implements TextWatcher, View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
  /**
   * Each screen starts at the first vehicle. The index selects one slot in each of the four
   * parallel vehicle arrays.
   */
  private int vehicleIndex = 0;
  /**
   * Clicking the tv_quanchaizuo label picks the new state from isFullDisassembly, not from this
   * box, so that flag must follow the box. Only BanJiaCheckListener is attached to the box.
   */
  private CheckBox fullDisassemblyCheck;
  private View dividerTop;
  private View dividerMiddle;
  private View dividerBottom;
  private TextView fullDisassemblyText;
  private TextView selectedSpecText;
  private TextView cancelOrConfirmText;
  private TextView deliveryPlaceText;
  private TextView receivingPlaceText;
  private ImageView arrowDown;
  private ImageView arrowUp;
  private ImageView editAdditionalIcon;
  private ImageView clearRemarkIcon;
  private ImageView addAdditionalIcon1;
  private RelativeLayout vehicleRow;
  private RelativeLayout specRow;
  private EditText remarkEdit;
  private EditText shipperPhoneEdit;
  private TextView additionalText;
  private TextView optionalText;
  private TextView shippingCostText;
  private TextView priceDetailsText;
  private Dialog paymentDialog;
  /**
   * The order matches the radio cases in onCheckedChanged: smallvan 0, midvan 1, smalltruck 2,
   * midtruck 3. A new vehicle needs an entry in all four arrays and its own radio case.
   */
  static final String[] vehicleNames = { "小货车", "中货车", "大货车", "工程车" };
  private static final String[] vehicleCodes = { "SH", "MH", "LH", "G" };
  /**
   * The per-km rate charged beyond the first 5 km. For example, at index 1
   * over 10 km the cost is 108 + 5 × (10 − 5) = 133.
   */
  static int[] perKmPrices = { 4, 5, 7, 10 };
  /**
   * Flat price for trips up to and including 5 km. For example, vehicle 0 at 4.8 km or exactly 5.0
   * km costs 73.
   */
  static int[] basePrices = { 73, 108, 168, 500 };
  /**
   * Entry i names the service behind Additional's flag i. Both the submit summary and the label
   * built in onActivityResult depend on this order.
   */
  private static final String[] serviceNames = { "搬运", "回单", "返程", "尾板" };
  boolean isFullDisassembly;
  String deliveryPlace;
  String receivingPlace;
  String itemName;
  String itemValue;
  String pickupTime;
  String receiveTime;
  String shipper;
  String consignee;
  String consigneePhone;
  String serviceSummary;
  String shipperPhone;
  String remark;
  String orderNote;
  String routeCoords;
  String paymentMethod;
  String moveType;
  private ImageView addAdditionalIcon3;
  private String pendingNote;
  private boolean[] additionalOptions;
  String bizType;
  String cashFlag;
  String onlineFlag;
  /**
   * Shown to the user; it includes the 1.4 return-trip factor when that service is chosen.
   * shippingCostBase holds the amount before that factor, and PriceDetails receives both.
   */
  int shippingCost;
  /**
   * Kilometres with two decimals, derived in updatePrice from the route distance divided by 1000.
   */
  private double distanceKm;
  private int shippingCostBase;
  String vehicleName;
  private String pickupCoords;
  private String receivingCoords;
  HttpResult submitResult;

  String pendingFlag;
  String pendingStatus;
  ProgressDialog loadingDialog;
  ApiClient apiClient;
  String city;
  Handler handler;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_homepage_banjia);
    // These are the starting order flags; validateOrder sets cashFlag and onlineFlag back to "O"
    // on each successful check.
    this.bizType = "B";
    this.cashFlag = "O";
    this.onlineFlag = "O";
    this.moveType = "搬家";

    bindViews();
    initData();

    initHandler();
  }

  private void initData() {
    // If the preference is missing, city stays null and openAddressSearch refuses to open, showing
    // a toast.
    if (AccountManager.getPreference(this, "listItemValue") != null)
      this.city = AccountManager.getPreference(this, "listItemValue");
    // The field type is ProgressDialog, so LoadingDialog is one. It is only created here and not
    // shown.
    this.loadingDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
  }

  private void bindViews()
  {
    this.dividerTop = findViewById(R.id.line0);
    this.dividerMiddle = findViewById(R.id.line1);
    this.dividerBottom = findViewById(R.id.line2);
    this.fullDisassemblyCheck = ((CheckBox)findViewById(R.id.ck_quanchaizuo));
    this.fullDisassemblyText = ((TextView)findViewById(R.id.tv_quanchaizuo));
    this.selectedSpecText = ((TextView)findViewById(R.id.tv_xuanxiang));
    this.cancelOrConfirmText = ((TextView)findViewById(R.id.tv_cancel));
    this.arrowDown = ((ImageView)findViewById(R.id.iv_down));
    this.arrowUp = ((ImageView)findViewById(R.id.iv_up));
    this.vehicleRow = ((RelativeLayout)findViewById(R.id.rl7));
    this.specRow = ((RelativeLayout)findViewById(R.id.rl8));

    this.deliveryPlaceText = ((TextView)findViewById(R.id.tv_delivery_place));
    this.receivingPlaceText = ((TextView)findViewById(R.id.tv_receiving_land));
    this.additionalText = ((TextView)findViewById(R.id.tv_ewai));
    this.editAdditionalIcon = ((ImageView)findViewById(R.id.iv_edit));
    this.remarkEdit = ((EditText)findViewById(R.id.et_beizhu));
    this.clearRemarkIcon = ((ImageView)findViewById(R.id.iv_delete));
    this.shipperPhoneEdit = ((EditText)findViewById(R.id.et_shipper_phone));
    this.addAdditionalIcon1 = ((ImageView)findViewById(R.id.iv_add1));
    this.addAdditionalIcon3 = ((ImageView)findViewById(R.id.iv_add3));
    this.optionalText = ((TextView)findViewById(R.id.tv_optional));
    this.shippingCostText = ((TextView)findViewById(R.id.tv_shipping_cost));
    this.priceDetailsText = ((TextView)findViewById(R.id.tv_price_details));
    findViewById(R.id.tv_charges).setOnClickListener(this);
    findViewById(R.id.iv_back).setOnClickListener(this);
    ((RadioGroup)findViewById(R.id.rg_vehicles)).setOnCheckedChangeListener(this);
    findViewById(R.id.btn_submit).setOnClickListener(this);
    this.priceDetailsText.setOnClickListener(this);
    this.optionalText.setOnClickListener(this);
    this.shipperPhoneEdit.setOnClickListener(this);

    this.remarkEdit.addTextChangedListener(this);
    this.additionalText.setOnClickListener(this);
    this.clearRemarkIcon.setOnClickListener(this);
    findViewById(R.id.iv_gps1).setOnClickListener(this);
    findViewById(R.id.iv_gps2).setOnClickListener(this);
    this.deliveryPlaceText.setOnClickListener(this);
    this.receivingPlaceText.setOnClickListener(this);
    this.vehicleRow.setOnClickListener(this);
    this.specRow.setOnClickListener(this);
    this.fullDisassemblyText.setOnClickListener(this);
    // The listener object is given this activity so it can reach the package-private fields and
    // label methods.
    this.fullDisassemblyCheck.setOnCheckedChangeListener(new BanJiaCheckListener(this));
  }

  private void hideKeyboard(View anchor) {
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard stays up if the user forced it open.
    imm.hideSoftInputFromWindow(anchor.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  private void hideKeyboardIfImplicit(View anchor) {
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

    // This only hides a keyboard that opened implicitly.
    imm.hideSoftInputFromWindow(anchor.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  /**
   * requestCode 1 means pickup and 2 means destination; onActivityResult uses it to choose which
   * field to fill. A null city blocks the search. An empty city still opens it, just without the
   * "city" extra.
   */
  public void openAddressSearch(int requestCode)
  {
    Intent intent = new Intent();
    intent.setClass(this, BaiDuSearchA.class);
    if (this.city == null) {
      Toast.makeText(getApplicationContext(), "请输入所在城市！", Toast.LENGTH_SHORT).show();
    }
    else {
      if (!this.city.equals(""))
        intent.putExtra("city", this.city);
      startActivityForResult(intent, requestCode);
      overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }
  }

  public void onClick(View v)
  {
    switch (v.getId()) {
    case R.id.iv_back:
      finish();
      break;
    case R.id.tv_charges:
      Intent intent = new Intent(this, Charges.class);
      intent.putExtra("currentCity", this.city);
      startActivity(intent);
      break;
    case R.id.rl7:
      showDisassemblyPanel();
      break;
    // The box is toggled from the flag, so the flag must track the box or a click sets the same
    // state again.
    case R.id.tv_quanchaizuo:
      if (this.isFullDisassembly)
        this.fullDisassemblyCheck.setChecked(false);
      else {
        this.fullDisassemblyCheck.setChecked(true);
      }

      break;
    case R.id.rl8:
      showSpecPanel();
      break;
    case R.id.tv_delivery_place:
      // The label and the GPS icon of each end open the same search with the same request code.
      openAddressSearch(1);
      break;
    case R.id.iv_gps1:
      openAddressSearch(1);
      break;
    case R.id.tv_receiving_land:
      openAddressSearch(2);
      break;
    case R.id.iv_gps2:
      openAddressSearch(2);
      break;
    case R.id.iv_delete:
      this.remarkEdit.setText("");
      this.clearRemarkIcon.setVisibility(View.GONE);

      break;
    case R.id.tv_ewai:
      Intent intent0 = new Intent(this, Additional.class);
      // Before the first result this passes null, and Additional then starts with all four
      // services unticked.
      intent0.putExtra("additionals", this.additionalOptions);
      startActivityForResult(intent0, 3);
      break;
    case R.id.tv_optional:
      Intent intent1 = new Intent(this, Optional.class);
      // Current values go along so Optional can show what was entered before. They come back under
      // the same keys with request code 5.
      intent1.putExtra("itemName", this.itemName);
      intent1.putExtra("itemValue", this.itemValue);
      intent1.putExtra("pickupTime", this.pickupTime);
      intent1.putExtra("receiveTime", this.receiveTime);
      intent1.putExtra("shipper", this.shipper);
      intent1.putExtra("consignee", this.consignee);
      intent1.putExtra("consigneePhone", this.consigneePhone);
      startActivityForResult(intent1, 5);
      break;
    case R.id.btn_submit:
      if (validateOrder())
      {
        showPaymentDialog();
      }

      break;
    case R.id.tv_price_details:
      Intent intent2 = new Intent(this, PriceDetails.class);
      // These values come from the last updatePrice run and the current vehicleIndex.
      intent2.putExtra("distance", this.distanceKm);
      intent2.putExtra("shippingCost", this.shippingCost);
      intent2.putExtra("shippingCost2", this.shippingCostBase);
      intent2.putExtra("priceStart", basePrices[vehicleIndex]);
      intent2.putExtra("vehicle", vehicleNames[vehicleIndex]);
      intent2.putExtra("currentCity", this.city);
      startActivity(intent2);
    }
  }

  /**
   * Index 0, online payment, is preselected. What happens on a choice or on cancel is decided by
   * the listener classes.
   */
  private void showPaymentDialog()
  {
    String[] choices = { "在线支付", "现付(取货时现金支付)" };
    this.paymentDialog = new AlertDialog.Builder(this)
      .setTitle("选择付款方式")
      .setSingleChoiceItems(choices, 0, new BanJiaPaymentChoiceListener(this))
      .setNegativeButton("取消", new BanJiaPaymentCancelListener(this))
      .show();
  }

  private void initHandler()
  {
    this.handler = new MessageHandler(this);
  }

  /**
   * Each call starts a new thread for BanJiaPriceCalcTask, so the task runs off the UI thread.
   */
  final void startBackgroundTask() {
    new Thread(new BanJiaPriceCalcTask(this)).start();
  }

  private boolean validateOrder() {
    boolean valid = false;
    String vehicleCode = vehicleCodes[vehicleIndex];
    this.shipperPhone = this.shipperPhoneEdit.getText().toString();
    // The checks run in order: pickup, destination, phone. The first failure shows its toast and
    // leaves valid false, so no payment dialog opens.
    if (this.deliveryPlace == null)
      Toast.makeText(this, "请选择起点", Toast.LENGTH_SHORT).show();
    else if (this.receivingPlace == null)
      Toast.makeText(this, "请选择目的地", Toast.LENGTH_SHORT).show();
    else if (this.shipperPhone.equals(""))
      Toast.makeText(this, "请选择或输入发货人手机号码", Toast.LENGTH_SHORT).show();
    else {
      // Chosen services are joined with "|" and the trailing bar is cut. For example,
      // {true,false,true,false} gives "搬运|返程|", then "搬运|返程". With none chosen, the summary stays
      // "".
      this.serviceSummary = "";
      if (this.additionalOptions != null) {
        for (int i = 0; i < this.additionalOptions.length; i++)
          if (this.additionalOptions[i])
          {
            this.serviceSummary += serviceNames[i] + "|";
          }
      }
      if (!"".equals(this.serviceSummary))
        this.serviceSummary = this.serviceSummary.substring(0, this.serviceSummary.length() - 1);
      this.remark = this.remarkEdit.getText().toString();

      // Joins the two coordinate strings from the address results with "|": pickup first, then
      // destination.
      this.routeCoords = (this.pickupCoords + "|" + this.receivingCoords);
      this.cashFlag = "O";
      this.onlineFlag = "O";
      valid = true;
    }

    return valid;
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null)// 返回时没有数据(如退出地址搜索), 不做处理
      return;
    switch (requestCode) {
    // Result code 1 means the user chose their current location, read from "currentLocation". Any
    // other code reads "addressName". Coordinates always come from "jingwei".
    case 1:
      if (resultCode == 1)
        this.deliveryPlace = data.getStringExtra("currentLocation");
      else {
        this.deliveryPlace = data.getStringExtra("addressName");
      }

      this.pickupCoords = data.getStringExtra("jingwei");
      this.deliveryPlaceText.setText(this.deliveryPlace);
      break;
    case 2:
      if (resultCode == 1)
        this.receivingPlace = data.getStringExtra("currentLocation");
      else {
        this.receivingPlace = data.getStringExtra("addressName");
      }

      this.receivingCoords = data.getStringExtra("jingwei");
      this.receivingPlaceText.setText(this.receivingPlace);
      break;
    case 3:
      if (data != null) {
        this.additionalOptions = data.getBooleanArrayExtra("additionals");

        String selectedServices = "";
        // The loop follows the returned array's length and indexes serviceNames, so the array may
        // have at most four entries.
        for (int i = 0; i < this.additionalOptions.length; i++) {
          if (this.additionalOptions[i]) {
            selectedServices += serviceNames[i] + " | ";
          }
        }

        if (!"".equals(selectedServices)) {
          // The separator " | " is three characters, so three are cut. For example, "搬运 | 尾板 | "
          // becomes "搬运 | 尾板". If nothing is chosen, the add icon shows instead of the edit icon.
          selectedServices = selectedServices.substring(0, selectedServices.length() - 3);

          this.additionalText.setText(selectedServices);
          this.addAdditionalIcon1.setVisibility(View.GONE);
          this.editAdditionalIcon.setVisibility(View.VISIBLE);
        }
        else {
          this.additionalText.setText(selectedServices);
          this.addAdditionalIcon1.setVisibility(View.VISIBLE);
          this.editAdditionalIcon.setVisibility(View.GONE);
        }
      }
      else {
        // cancelled without a result: keep the current price
        return;
      }
      break;
    case 5:
      if (data != null) {
        this.itemName = data.getStringExtra("itemName");
        this.itemValue = data.getStringExtra("itemValue");
        this.pickupTime = data.getStringExtra("pickupTime");
        this.receiveTime = data.getStringExtra("receiveTime");
        this.shipper = data.getStringExtra("shipper");
        this.consignee = data.getStringExtra("consignee");
        this.consigneePhone = data.getStringExtra("consigneePhone");
      }
      else {
        return;
      }
    }

    // Every request code that came back with data reaches here, including codes not handled above.
    updatePrice();
  }

  private void updatePrice()
  {
    // Until both ends are set the price is hidden. The earlier cost fields keep their old values.
    if ((this.deliveryPlace == null) || (this.receivingPlace == null)) {
      this.shippingCostText.setVisibility(View.GONE);
      this.priceDetailsText.setVisibility(View.GONE);
    }
    else
    {
      // Beyond 5 km the sum is cast to int, so fractions are dropped. For example, vehicle 2 at
      // 7.5 km gives 168 + 7 × 2.5 = 185.5, stored as 185. Exactly 5.0 km still gets the flat base
      // price.
      this.distanceKm = MathUtil.divide(ServerApi.distanceBetween(this.pickupCoords, this.receivingCoords).doubleValue(), 1000.0D, 2);
      // beyond 5 km: start price plus the per-km rate for the extra distance
      if (this.distanceKm > 5.0D)
        this.shippingCost = (this.shippingCostBase = (int)MathUtil.add(basePrices[vehicleIndex], MathUtil.multiply(perKmPrices[vehicleIndex], MathUtil.subtract(this.distanceKm, 5.0D))));
      else
        this.shippingCostBase = (this.shippingCost = basePrices[vehicleIndex]);

      // Index 2 is the return-trip service; only shippingCost is scaled. Continuing the example,
      // 185 × 1.4 = 259, while shippingCostBase stays 185.
      if ((this.additionalOptions != null) && this.additionalOptions[2]) {
        this.shippingCost = ((int)MathUtil.multiply(this.shippingCost, 1.4D));
      }
      this.shippingCostText.setVisibility(View.VISIBLE);
      this.priceDetailsText.setVisibility(View.VISIBLE);
      this.shippingCostText.setText("￥ " + this.shippingCost);
    }
  }

  /**
   * Expects the cursor to be positioned on a Contacts row. It queries that contact's phone rows by
   * id and returns "" when the contact has no phone or no mobile number. It closes the cursor it
   * opened, not the one passed in.
   */
  private String readContactPhone(Cursor contact)
  {
    String phoneNumber = "";
    if (contact.getInt(contact.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0)
    {
      String contactId = contact.getString(contact.getColumnIndex(ContactsContract.Contacts._ID));

      Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { contactId }, null);
      if (phones.moveToFirst()) {
        while (!phones.isAfterLast()) {
          int phoneIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

          int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

          String phoneNum = phones.getString(phoneIndex);
          // keep the last mobile number
          switch (phoneType) {
          // Other number types are ignored.
          case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
            phoneNumber = phoneNum;
            break;
          }

          phones.moveToNext();
        }
      }
      if (!phones.isClosed()) {
        phones.close();
      }
    }
    return phoneNumber;
  }

  /**
   * The collapsed spec view shows the selected-spec text and down arrow and hides the disassembly
   * controls.
   */
  private void showSpecPanel()
  {
    this.dividerTop.setVisibility(View.VISIBLE);
    this.selectedSpecText.setVisibility(View.VISIBLE);
    this.arrowDown.setVisibility(View.VISIBLE);
    this.fullDisassemblyText.setVisibility(View.GONE);
    this.fullDisassemblyCheck.setVisibility(View.GONE);
    this.dividerMiddle.setVisibility(View.VISIBLE);
    this.cancelOrConfirmText.setVisibility(View.GONE);
    this.arrowUp.setVisibility(View.GONE);
    this.dividerBottom.setVisibility(View.GONE);
  }

  /**
   * Used for the two truck choices, which have no spec options; every spec control is hidden.
   */
  private void hideAllPanels()
  {
    this.dividerTop.setVisibility(View.GONE);
    this.selectedSpecText.setVisibility(View.GONE);
    this.arrowDown.setVisibility(View.GONE);
    this.fullDisassemblyText.setVisibility(View.GONE);
    this.fullDisassemblyCheck.setVisibility(View.GONE);
    this.dividerMiddle.setVisibility(View.GONE);
    this.cancelOrConfirmText.setVisibility(View.GONE);
    this.arrowUp.setVisibility(View.GONE);
    this.dividerBottom.setVisibility(View.GONE);
  }

  /**
   * The expanded view shows the disassembly checkbox and label, the cancel/confirm text and the up
   * arrow.
   */
  private void showDisassemblyPanel() {
    this.dividerTop.setVisibility(View.VISIBLE);
    this.selectedSpecText.setVisibility(View.GONE);
    this.arrowDown.setVisibility(View.GONE);
    this.fullDisassemblyText.setVisibility(View.VISIBLE);
    this.fullDisassemblyCheck.setVisibility(View.VISIBLE);
    this.dividerMiddle.setVisibility(View.VISIBLE);
    this.cancelOrConfirmText.setVisibility(View.VISIBLE);
    this.arrowUp.setVisibility(View.VISIBLE);
    this.dividerBottom.setVisibility(View.VISIBLE);
  }

  final void setDisassemblyLabels() {
    this.selectedSpecText.setText("已选规格:全拆座");
    this.fullDisassemblyText.setText("全拆座");
    this.cancelOrConfirmText.setText("确定车型规格");
  }

  /**
   * Clears both spec labels and turns the confirm text back into a plain cancel.
   */
  final void resetLabels()
  {
    this.selectedSpecText.setText("");
    this.fullDisassemblyText.setText("");
    this.cancelOrConfirmText.setText("取消");
  }

  /**
   * The two vans show the spec panel and the two trucks hide it. An unknown id keeps the previous
   * vehicleIndex but still goes through the steps below.
   */
  public void onCheckedChanged(RadioGroup groupView, int checkedId)
  {
    switch (checkedId) {
    case R.id.btn_vehicle_smallvan:
      vehicleIndex = 0;
      showSpecPanel();
      break;
    case R.id.btn_vehicle_midvan:
      vehicleIndex = 1;
      showSpecPanel();
      break;
    case R.id.btn_vehicle_smalltruck:
      vehicleIndex = 2;
      hideAllPanels();
      break;
    case R.id.btn_vehicle_midtruck:
      vehicleIndex = 3;
      hideAllPanels();
    }

    // This runs after vehicleIndex changes, so the price uses the new vehicle's rates.
    updatePrice();

    this.vehicleName = vehicleNames[vehicleIndex];
    resetLabels();
    // Resetting after every vehicle change means a spec chosen for one van never carries over.
    // setChecked(false) fires the check listener only if the box was checked.
    this.fullDisassemblyCheck.setChecked(false);
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }
  /**
   * The clear icon follows the remark text on every edit; the iv_delete click also hides it after
   * clearing.
   */
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (!"".equals(this.remarkEdit.getText().toString()))
      this.clearRemarkIcon.setVisibility(View.VISIBLE);
    else
      this.clearRemarkIcon.setVisibility(View.GONE);
  }

  public void afterTextChanged(Editable s)
  {
  }
}
