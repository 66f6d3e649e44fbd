/*
 * Collects a same-city freight order: pickup and destination come from the map search screen, the
 * vehicle from a four-button radio group, and extra and value-added services from their own
 * screens. Results arrive in onActivityResult keyed by request code (1 pickup, 2 destination, 3
 * extra services, 5 value-added). Each result, like each vehicle change, ends by recomputing the
 * fare from carSelectIndex, both coordinate strings and additionalOptions. Submitting runs
 * validateOrder, which fills ewai, beizhu and coordinates only when both addresses and a shipper
 * phone are present, and then opens the payment-method dialog.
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
import com.telsano.huoyb.model.ApiClient;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.service.user.AccountManager;
import com.telsano.huoyb.service.api2.ServerApi;
import com.telsano.huoyb.util.HttpResult;
import com.telsano.huoyb.util.LoadingDialog;
import com.telsano.huoyb.util.MathUtil;

public class TongCheng extends BaseActivity implements View.OnClickListener, TextWatcher, RadioGroup.OnCheckedChangeListener {

	private TextView tv_ewai;
	private TextView tv_optional;
	private ImageView iv_add1, iv_add3;
	private ImageView iv_edit, iv_delete;
	private EditText et_beizhu, et_shipper_phone;
	private TextView tv_delivery_place;// 提货地
	private TextView tv_receiving_land;// 收货地
	/**
	 * Tapping the full-dismantle label sets the checkbox to the opposite of this value.
	 */
	boolean ck_isChecked = false;
	/**
	 * Truncated to a whole number and includes the return-trip surcharge, unlike shippingCostBase;
	 * shown as the price and passed to the price-details screen.
	 */
	int shippingCost;// 运费
	private TextView tv_shipping_cost;// 运费显示
	private TextView tv_price_details;// 价格明细
	String orderType;// 订单类型
	String serviceType;// 业务类型
	String paymentMethod, payStatus;// 付款方式、付款状态
	private String distance;
	String orderId, orderTime, userId, userName;
	String deliveryAddress;// 起点
	String receivingAddress;// 终点
	private String deliveryCoords;// 起点经纬度
	private String receivingCoords;// 终点经纬度
	String ewai;// 额外服务
	String beizhu;// 留言备注
	/**
	 * Built by validateOrder as the pickup coordinates, a pipe, then the destination coordinates.
	 */
	String coordinates;// 起点|终点经纬度
	String itemName, itemValue, pickupTime, receiveTime, shipper, consignee,
			consigneePhone;// 增值服务
	String shipperPhone;// 发货人手机号码
	/**
	 * Stays null when the listItemValue preference is missing, and then openCitySearch refuses to
	 * open the search screen.
	 */
	String currentCity;// 当前城市定位
	private View dividerTop, dividerMiddle, dividerBottom;

	private CheckBox ck_quanchaizuo;// 全拆座车型

	private RelativeLayout rl7, rl8;
	private TextView tv_quanchaizuo, tv_xuanxiang, tv_cancel;// 全拆座文字、选择规格文字、取消文字
	private ImageView iv_down, iv_up;

	HttpResult submitResult;
	ApiClient apiClient;
	Handler uiHandler;
	ProgressDialog loadingDialog;

	/**
	 * carTypeNames, carTypeCodes, perKmPrices and carPrices are parallel arrays indexed by
	 * carSelectIndex. Keep their order matched to the radio button cases in onCheckedChanged.
	 */
	static final String[] carTypeNames = { "小型面包", "中型面包", "小货车", "中货车" };

	private static final String[] carTypeCodes = { "SM", "MM", "SH", "MH" };

	/**
	 * Index i here matches additionalOptions[i] from the extra-service screen. Index 2 (返程) triggers
	 * the 1.4 surcharge in updatePriceDisplay.
	 */
	private static final String[] serviceNames = { "搬运", "回单", "返程", "尾板" };

	/**
	 * Each screen starts at the first vehicle.
	 */
	private int carSelectIndex = 0;// 车型索引号
	static int[] perKmPrices = { 3, 4, 4, 5 };// 超出5公里后每公里价格
	static int[] carPrices = { 33, 58, 73, 108 };// 初始货运价格
	/**
	 * Kilometres between the two points as last computed by updatePriceDisplay; 0 until both
	 * addresses are set; sent to the price-details screen.
	 */
	private double distanceKm;
	private int shippingCostBase;// 不计返程的运费价格
	/**
	 * Null until the extra-service screen first returns; each true entry i selects
	 * serviceNames[i], and entry 2 adds the return-trip surcharge.
	 */
	private boolean[] additionalOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		setContentView(R.layout.activity_homepage_tongcheng);

		// Order defaults; paymentMethod and payStatus are set to the same "O" again on every
		// successful validateOrder.
		this.orderType = "T";
		this.serviceType = "同城";
		this.paymentMethod = "O";
		this.payStatus = "O";

		// Binds views and attaches listeners; every later handler assumes these fields are set.
		findViews();
		if (AccountManager.getPreference(this, "listItemValue") != null) {// 初始化当前城市
			this.currentCity = AccountManager.getPreference(this,"listItemValue");
		}
		this.loadingDialog = new LoadingDialog(this, "正在拼命加载中...",R.anim.frame_anim);
		this.createHandler();
	}

	/**
	 * Looks up every widget used later and routes taps on the listed views to onClick, vehicle
	 * radio changes to onCheckedChanged, and remark edits to the TextWatcher methods below.
	 */
	private void findViews() {
		this.tv_delivery_place = ((TextView) findViewById(R.id.tv_delivery_place));// 提货地
		this.tv_receiving_land = ((TextView) findViewById(R.id.tv_receiving_land));// 收货地
		this.tv_shipping_cost = ((TextView) findViewById(R.id.tv_shipping_cost));// 运费实际价格
		this.tv_price_details = ((TextView) findViewById(R.id.tv_price_details));// 价格明细
		this.tv_ewai = (TextView) findViewById(R.id.tv_ewai);
		this.iv_edit = (ImageView) findViewById(R.id.iv_edit);
		this.iv_delete = (ImageView) findViewById(R.id.iv_delete);
		this.et_beizhu = (EditText) findViewById(R.id.et_beizhu);
		this.et_shipper_phone = (EditText) findViewById(R.id.et_shipper_phone);
		this.iv_add1 = (ImageView) findViewById(R.id.iv_add1);
		this.iv_add3 = (ImageView) findViewById(R.id.iv_add3);
		this.tv_optional = (TextView) findViewById(R.id.tv_optional);
		this.rl7 = ((RelativeLayout) findViewById(R.id.rl7));
		this.rl8 = ((RelativeLayout) findViewById(R.id.rl8));
		this.tv_quanchaizuo = ((TextView) findViewById(R.id.tv_quanchaizuo));
		this.tv_xuanxiang = ((TextView) findViewById(R.id.tv_xuanxiang));
		this.tv_cancel = ((TextView) findViewById(R.id.tv_cancel));
		this.iv_down = ((ImageView) findViewById(R.id.iv_down));
		this.iv_up = ((ImageView) findViewById(R.id.iv_up));
		this.dividerTop = findViewById(R.id.line0);
		this.dividerMiddle = findViewById(R.id.line1);
		this.dividerBottom = findViewById(R.id.line2);
		this.ck_quanchaizuo = ((CheckBox) findViewById(R.id.ck_quanchaizuo));

		findViewById(R.id.tv_charges).setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);

		RadioGroup rg = (RadioGroup) findViewById(R.id.rg_vehicles);
		rg.setOnCheckedChangeListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);

		this.tv_price_details.setOnClickListener(this);
		this.tv_optional.setOnClickListener(this);
		this.et_shipper_phone.setOnClickListener(this);
		this.et_beizhu.addTextChangedListener(this);

		this.tv_ewai.setOnClickListener(this);
		this.iv_delete.setOnClickListener(this);
		findViewById(R.id.iv_gps1).setOnClickListener(this);
		findViewById(R.id.iv_gps2).setOnClickListener(this);

		this.tv_delivery_place.setOnClickListener(this);
		this.tv_receiving_land.setOnClickListener(this);
		this.rl7.setOnClickListener(this);
		this.rl8.setOnClickListener(this);
		this.tv_quanchaizuo.setOnClickListener(this);
		// The full-dismantle checkbox gets its own listener object holding this activity, rather
		// than going through onClick.
		this.ck_quanchaizuo
				.setOnCheckedChangeListener(new fullDismantleListener(this));
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param v
	 */
	private void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 隐藏键盘（标志值为1）
	 * 
	 * @param v
	 */
	private void hideKeyboardIfImplicit(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(),
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Opens the map search screen for one address field; requestCode tells onActivityResult
	 * whether the result is the pickup (1) or the destination (2).
	 */
	public void openCitySearch(int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, BaiDuSearchA.class);
		// Without a known city nothing is launched and only a prompt is shown.
		if (currentCity == null) {
			Toast.makeText(this.getApplicationContext(), "请输入所在城市！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// An empty city still opens the search, just without the city extra.
		if (!currentCity.equals("")) {
			intent.putExtra("city", currentCity);
		}
		this.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);// 切换动画
	}

	/**
	 * Dispatches every click registered in findViews by view id; ids not listed fall through and
	 * do nothing.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_charges:// 运费标准
			Intent intent = new Intent();
			intent.setClass(this, Charges.class);// 页面跳转
			intent.putExtra("currentCity", this.currentCity);
			this.startActivity(intent);
			break;
		case R.id.rl7:
			showDismantlePanel();
			break;
		case R.id.tv_quanchaizuo:
			// setChecked fires the checkbox's change listener whenever the state actually changes,
			// so this tap acts like tapping the box itself.
			this.ck_quanchaizuo.setChecked(!ck_isChecked);
			break;
		case R.id.rl8:
			showVehiclePanel();
			break;
		// Tapping the address text and tapping its GPS icon lead to the same search with the same
		// request code.
		case R.id.tv_delivery_place:// 提货地
			openCitySearch(1);
			break;
		case R.id.iv_gps1:// 提货地定位
			openCitySearch(1);
			break;
		case R.id.tv_receiving_land:// 收货地
			openCitySearch(2);
			break;
		case R.id.iv_gps2:// 收货地定位
			openCitySearch(2);
			break;
		case R.id.iv_delete:// 删除

			this.et_beizhu.setText("");
			this.iv_delete.setVisibility(View.GONE);
			break;
		case R.id.tv_ewai:// 额外服务
			Intent extraServiceIntent = new Intent(this, Additional.class);
			// Sends the current selection, which is null before the extra-service screen has
			// returned once.
			extraServiceIntent.putExtra("additionals", additionalOptions);// 将获取到的附加服务信息传递给附加服务页面
			startActivityForResult(extraServiceIntent, 3);
			break;
		case R.id.tv_optional:// 增值服务
			// Sends the current value-added fields; each is null until request 5 has returned at
			// least once.
			Intent optionalIntent = new Intent(this, Optional.class);
			optionalIntent.putExtra("itemName", this.itemName);
			optionalIntent.putExtra("itemValue", this.itemValue);
			optionalIntent.putExtra("pickupTime", this.pickupTime);
			optionalIntent.putExtra("receiveTime", this.receiveTime);
			optionalIntent.putExtra("shipper", this.shipper);
			optionalIntent.putExtra("consignee", this.consignee);
			optionalIntent.putExtra("consigneePhone", this.consigneePhone);
			this.startActivityForResult(optionalIntent, 5);
			break;
		case R.id.btn_submit:// 提交
			// The payment dialog opens only after validateOrder has passed and filled the order
			// fields.
			if (validateOrder()) {
				this.showPaymentDialog();
			}
			break;
		case R.id.tv_price_details:// 点击价格跳转到价格明细页面
			// The details screen receives both the fare with and without the return-trip
			// surcharge, along with the starting price and name of the chosen vehicle.
			Intent intent1 = new Intent(TongCheng.this, PriceDetails.class);
			intent1.putExtra("distance", this.distanceKm);
			intent1.putExtra("shippingCost", this.shippingCost);
			intent1.putExtra("shippingCost2", this.shippingCostBase);
			intent1.putExtra("priceStart", carPrices[carSelectIndex]);
			intent1.putExtra("vehicle", carTypeNames[carSelectIndex]);
			intent1.putExtra("currentCity", this.currentCity);
			this.startActivity(intent1);// 页面跳转
			break;
		}
	}

	// 弹出现付或在线支付界面
	private void showPaymentDialog() {
		// Item 0, online payment, is preselected; the choice and cancel listeners each receive
		// this activity.
		String[] items = { "在线支付", "现付(取货时现金支付)" };
		this.paymentDialog = new AlertDialog.Builder(this).setTitle("选择付款方式")
				.setSingleChoiceItems(items, 0, new PaymentChoiceListener2(this))
				.setNegativeButton("取消", new PaymentCancelListener2(this))
				.show();
	}

	/**
	 * Holds the dialog returned by show() in showPaymentDialog; null until the first submit passes
	 * validation.
	 */
	private Dialog paymentDialog;

	private void createHandler() {
		this.uiHandler = new UiHandler(this);
	}

	/**
	 * Each call starts a new background thread running DistanceLoader, so calls are not serialized
	 * against each other.
	 */
	final void startLoading() {
		new Thread(new DistanceLoader(this)).start();
	}

	/**
	 * Returns true only when the pickup address, destination and shipper phone are all present,
	 * checked in that order; the first missing one shows a prompt and the rest are not checked. On
	 * success it fills the order fields used after submission.
	 */
	private boolean validateOrder() {
		boolean flag = false;// 结果标识

		String name = carTypeCodes[carSelectIndex];// 起始车型码
		if (((carSelectIndex == 1) || (carSelectIndex == 2)) && ck_isChecked) {// 如果是中型面包和小货车并且选中了全拆座
			name = name + "C";// 车型码英文名称加C区分全拆座
		}

		this.shipperPhone = this.et_shipper_phone.getText().toString();// 派货人手机号

		if (this.deliveryAddress == null)// 判断派货地址是否输入
			Toast.makeText(this, "请选择起点", Toast.LENGTH_SHORT).show();
		else if (this.receivingAddress == null)// 判断送货地址是否输入
			Toast.makeText(this, "请选择目的地", Toast.LENGTH_SHORT).show();
		else if (this.shipperPhone.equals(""))
			Toast.makeText(this, "请选择或输入发货人手机号码", Toast.LENGTH_SHORT).show();// 判断派货人手机号是否输入
		else {
			// ewai joins the selected service names with "|" and no spaces, e.g. options {true,
			// false, true, false} give "搬运|返程"; no selection, or none made yet, gives an empty
			// string.
			this.ewai = "";
			if (this.additionalOptions != null) {
				for (int i = 0; i < this.additionalOptions.length; i++) {
					if (this.additionalOptions[i]) {
						this.ewai += (serviceNames[i] + "|");
					}
				}
			}
			// Drops the trailing separator left by the loop; skipped when nothing was selected, so
			// substring never gets a negative end.
			if (!"".equals(this.ewai)) {
				this.ewai = this.ewai.substring(0, this.ewai.length() - 1);
			}
			this.beizhu = this.et_beizhu.getText().toString();// 留言备注
			this.coordinates = (this.deliveryCoords + "|" + this.receivingCoords);// 起点|终点经纬度
			this.paymentMethod = "O";// 付款方式
			this.payStatus = "O";// 付款状态
			flag = true;
		}
		return flag;
	}

	/**
	 * Applies a result from the search, extra-service or value-added screen by request code, then
	 * always recomputes the fare, even for code 5, which changes none of its inputs.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null)// 返回时没有数据(如退出地址搜索), 不做处理
			return;
		switch (requestCode) {
		case 1:
			// Result code 1 means the search screen returned the current location under
			// currentLocation; any other code means a searched address under addressName. The
			// coordinates come from jingwei in both cases.
			if (resultCode == 1) {
				this.deliveryAddress = data.getStringExtra("currentLocation");
			} else {
				this.deliveryAddress = data.getStringExtra("addressName");
			}
			this.deliveryCoords = data.getStringExtra("jingwei");
			tv_delivery_place.setText(this.deliveryAddress);
			break;
		case 2:
			if (resultCode == 1) {
				this.receivingAddress = data.getStringExtra("currentLocation");
			} else {
				this.receivingAddress = data.getStringExtra("addressName");
			}
			this.receivingCoords = data.getStringExtra("jingwei");
			tv_receiving_land.setText(this.receivingAddress);
			break;
		case 3:
			if (data == null) {
				return;
			}
			// Replaces the whole selection; the text view shows the same names joined with " | "
			// and the last three characters trimmed, e.g. "搬运 | 返程".
			this.additionalOptions = data.getBooleanArrayExtra("additionals");// 获取附加服务选择的信息
			String extraServices = "";
			for (int i = 0; i < this.additionalOptions.length; ++i) {
				if (this.additionalOptions[i]) {// 判断附加服务是否选中
					extraServices += serviceNames[i] + " | ";
				}
			}
			// With at least one service selected the add icon gives way to the edit icon; with
			// none the label is cleared and the add icon returns.
			if (!"".equals(extraServices)) {
				extraServices = extraServices.substring(0,extraServices.length() - 3);
				this.tv_ewai.setText(extraServices);// 显示额外服务选中的信息
				this.iv_add1.setVisibility(View.GONE);
				this.iv_edit.setVisibility(View.VISIBLE);
			} else {
				this.tv_ewai.setText(extraServices);
				this.iv_add1.setVisibility(View.VISIBLE);
				this.iv_edit.setVisibility(View.GONE);
			}
			break;
		case 5:
			if (data == null) {
				return;
			}
			this.itemName = data.getStringExtra("itemName");
			this.itemValue = data.getStringExtra("itemValue");
			this.pickupTime = data.getStringExtra("pickupTime");
			this.receiveTime = data.getStringExtra("receiveTime");
			this.shipper = data.getStringExtra("shipper");
			this.consignee = data.getStringExtra("consignee");
			this.consigneePhone = data.getStringExtra("consigneePhone");
			break;
		}
		updatePriceDisplay();
	}

	/**
	 * Recomputes the fare from the two coordinate strings, carSelectIndex and additionalOptions,
	 * and shows it; until both addresses are known the price and details link stay hidden.
	 */
	private void updatePriceDisplay() {
		if ((this.deliveryAddress == null) || (this.receivingAddress == null)) {
			this.tv_shipping_cost.setVisibility(View.GONE);
			this.tv_price_details.setVisibility(View.GONE);
		} else {
			double distance = ServerApi.distanceBetween(this.deliveryCoords,
					this.receivingCoords).doubleValue();

			// The distance from ServerApi is divided by 1000 to give kilometres, matching the 5-km
			// threshold and per-km prices; MathUtil is given a scale of 2.
			this.distanceKm = MathUtil.divide(distance, 1000.0D, 2);

			// Past 5 km the fare is the starting price plus the per-km price for each km beyond 5,
			// cast to int, which drops the fraction. For example a medium van (index 1) over 8.3
			// km gives 58 + 4 × 3.3 = 71.2, so 71; at 5 km or less it is just the starting price,
			// 58.
			if (this.distanceKm > 5.0D) {
				double extraShippingCost = MathUtil
						.multiply(perKmPrices[carSelectIndex],
								MathUtil.subtract(this.distanceKm, 5.0D));
				this.shippingCost = (int) MathUtil.add(carPrices[carSelectIndex],
						extraShippingCost);
				// shippingCostBase keeps the fare before the return-trip surcharge.
				this.shippingCostBase = this.shippingCost;
			} else {
				this.shippingCost = carPrices[carSelectIndex];
				this.shippingCostBase = this.shippingCost;
			}
			// Entry 2 of additionalOptions is the return trip; it multiplies the fare by 1.4 and
			// truncates again, so the 71 above becomes 99.4, shown as 99.
			if ((this.additionalOptions != null) && this.additionalOptions[2]) {
				this.shippingCost = (int) MathUtil.multiply(this.shippingCost, 1.4D);
			}

			this.tv_shipping_cost.setVisibility(View.VISIBLE);
			this.tv_price_details.setVisibility(View.VISIBLE);
			this.tv_shipping_cost.setText("￥ " + this.shippingCost);
		}
	}

	/**
	 * 获取联系人的手机号码
	 * 
	 * @param cursor
	 * @return
	 */
	private String getPhoneFromContact(Cursor cursor) {
		String contactPhoneNumber = "";
		// 第一步：获取用户所有的电话
		if (cursor.getInt(cursor
				.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
			String id = cursor.getString(cursor
					.getColumnIndex(ContactsContract.Contacts._ID));
			Cursor phones = getContentResolver()

					.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ " = " + id, null, null);
			// 第二步：判断用户的电话中是否含有手机号码
			if (phones.moveToFirst()) {
				while (!phones.isAfterLast()) {
					int dataIndex = phones
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int phoneType = phones
							.getInt(phones
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
					String phoneNumber = phones.getString(dataIndex);

					switch (phoneType) {

					case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:// TYPE_MOBILE时手机号码
						contactPhoneNumber = phoneNumber;
						break;
					default:
						break;
					}
					phones.moveToNext();
				}
			}
			if (!phones.isClosed()) {
				phones.close();
			}
		}
		return contactPhoneNumber;
	}

	/**
	 * Shows the selected-spec row with its down arrow and hides the full-dismantle checkbox row;
	 * used for the two van choices.
	 */
	private void showVehiclePanel() {
		this.dividerTop.setVisibility(View.VISIBLE);
		this.tv_xuanxiang.setVisibility(View.VISIBLE);
		this.iv_down.setVisibility(View.VISIBLE);
		this.tv_quanchaizuo.setVisibility(View.GONE);
		this.ck_quanchaizuo.setVisibility(View.GONE);
		this.dividerMiddle.setVisibility(View.VISIBLE);
		this.tv_cancel.setVisibility(View.GONE);
		this.iv_up.setVisibility(View.GONE);
		this.dividerBottom.setVisibility(View.GONE);
	}

	/**
	 * Hides both rows; used for the two truck choices.
	 */
	private void hideAllPanels() {
		this.dividerTop.setVisibility(View.GONE);
		this.tv_xuanxiang.setVisibility(View.GONE);
		this.iv_down.setVisibility(View.GONE);
		this.tv_quanchaizuo.setVisibility(View.GONE);
		this.ck_quanchaizuo.setVisibility(View.GONE);
		this.dividerMiddle.setVisibility(View.GONE);
		this.tv_cancel.setVisibility(View.GONE);
		this.iv_up.setVisibility(View.GONE);
		this.dividerBottom.setVisibility(View.GONE);
	}

	/**
	 * Shows the full-dismantle checkbox row with its cancel text and up arrow, replacing the
	 * selected-spec row; opened by tapping rl7.
	 */
	private void showDismantlePanel() {
		this.dividerTop.setVisibility(View.VISIBLE);
		this.tv_xuanxiang.setVisibility(View.GONE);
		this.iv_down.setVisibility(View.GONE);
		this.tv_quanchaizuo.setVisibility(View.VISIBLE);
		this.ck_quanchaizuo.setVisibility(View.VISIBLE);
		this.dividerMiddle.setVisibility(View.VISIBLE);
		this.tv_cancel.setVisibility(View.VISIBLE);
		this.iv_up.setVisibility(View.VISIBLE);
		this.dividerBottom.setVisibility(View.VISIBLE);
	}

	/**
	 * Label texts for when full dismantle is chosen; resetLabels undoes them.
	 */
	final void setDismantleLabels() {
		this.tv_xuanxiang.setText("已选规格:全拆座");
		this.tv_quanchaizuo.setText("全拆座");
		this.tv_cancel.setText("确定车型规格");
	}

	/**
	 * Clears the spec labels and restores the cancel text; also run on every vehicle change.
	 */
	final void resetLabels() {
		this.tv_xuanxiang.setText("");
		this.tv_quanchaizuo.setText("");
		this.tv_cancel.setText("取消");
	}

	/**
	 * Display name of the vehicle, set from carTypeNames on each radio change.
	 */
	String vehicleName;// 车型

	/**
	 * Switching vehicle sets carSelectIndex, picks which rows to show, and recomputes the fare
	 * with the new index.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.btn_vehicle_smallvan:// 小型面包
			carSelectIndex = 0;
			showVehiclePanel();
			break;
		case R.id.btn_vehicle_midvan:// 中型面包
			carSelectIndex = 1;
			showVehiclePanel();
			break;
		case R.id.btn_vehicle_smalltruck:// 小货车
			carSelectIndex = 2;
			hideAllPanels();
			break;
		case R.id.btn_vehicle_midtruck:// 中货车
			carSelectIndex = 3;
			hideAllPanels();
			break;
		}
		// Must run after carSelectIndex is set above, since the fare reads both price arrays by
		// that index.
		updatePriceDisplay();
		this.vehicleName = carTypeNames[carSelectIndex];
		// A full-dismantle choice never carries over: the labels reset and the checkbox is
		// unchecked for the new vehicle.
		resetLabels();
		this.ck_quanchaizuo.setChecked(false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Reads the whole remark text rather than the changed range; clearing it through iv_delete
	 * also comes back here and hides the icon again.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 备注不为空时显示删除按钮
		if (!"".equals(this.et_beizhu.getText().toString())) {
			this.iv_delete.setVisibility(View.VISIBLE);
		} else
			this.iv_delete.setVisibility(View.GONE);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
