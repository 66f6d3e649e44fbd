/*
 * Collects optional order details: item name and value, pickup and receive times, shipper,
 * consignee and consignee phone. The fields are prefilled from intent extras and, on OK, returned
 * under the same keys with result code 5, so a caller can pass them back in later. Taps on the
 * time views open one of two TimePicker dialogs. Taps on an empty shipper, consignee or phone
 * field launch the system contact picker with request code 4. isShipper is set before that launch
 * and tells onActivityResult whether to fill the shipper name or the consignee name and mobile
 * number.
 */
package com.telsano.huoyb.activity.homepage;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.util.timepicker.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 填写物品、时间及收发货人等可选信息
 */
public class Optional extends BaseActivity implements View.OnClickListener {

    /**
     * Each picker is built once in bindViews, starting at the current time, and then reused on
     * every tap.
     */
    private TimePicker pickupPicker, receivePicker;
    private EditText shipperEdit, consigneeEdit, itemNameEdit, itemValueEdit, consigneePhoneEdit;
    /**
     * Copies of the incoming extras, read only in populateFields; a null one leaves its view with
     * the layout's text.
     */
    private String itemName, itemValue, receiveTimeValue, pickupTimeValue, shipper, consignee, consigneePhone;
    TextView pickupTimeView, receiveTimeView;
    /**
     * 选择的联系人是否为寄件人
     */
    private boolean isShipper;

    /**
     * 控制器任务,初始化布局，绑定控件，控件文本信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since window features have to be requested before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_homepage_tongcheng_optional);
        // bindViews has to run first, because populateFields writes into the views that bindViews
        // looks up.
        bindViews();
        populateFields();
    }

    /**
     * 控件文本信息赋值
     */
    private void populateFields() {
        // These keys match the ones written in the tv_ok branch of onClick.
        Intent intent = getIntent();
        itemName = intent.getStringExtra("itemName");
        itemValue = intent.getStringExtra("itemValue");
        pickupTimeValue = intent.getStringExtra("pickupTime");
        receiveTimeValue = intent.getStringExtra("receiveTime");
        shipper = intent.getStringExtra("shipper");
        consignee = intent.getStringExtra("consignee");
        consigneePhone = intent.getStringExtra("consigneePhone");

        /** 控件文本信息赋值 */
        if (itemName != null)
            itemNameEdit.setText(itemName);

        if (itemValue != null)
            itemValueEdit.setText(itemValue);

        // Only null is skipped here; an empty string still replaces the layout text.
        if (pickupTimeValue != null) {
            pickupTimeView.setText(pickupTimeValue);
        }

        if (receiveTimeValue != null) {
            receiveTimeView.setText(receiveTimeValue);
        }

        if (shipper != null)
            shipperEdit.setText(shipper);

        if (consignee != null)
            consigneeEdit.setText(consignee);

        if (consigneePhone != null)
            consigneePhoneEdit.setText(consigneePhone);
    }

    /**
     * 绑定视图，绑定事件
     */
    private void bindViews() {
        // 物品名，物品价值,取/送货时间，寄件人、收货人
        itemNameEdit = (EditText) findViewById(R.id.et_goods_name);
        itemValueEdit = (EditText) findViewById(R.id.et_itemValue);

        pickupTimeView = (TextView) findViewById(R.id.tv_send_time);
        receiveTimeView = (TextView) findViewById(R.id.tv_receive_time);

        shipperEdit = (EditText) findViewById(R.id.et_shipper);
        consigneeEdit = (EditText) findViewById(R.id.et_consignee);
        consigneePhoneEdit = (EditText) findViewById(R.id.et_consignee_phone);

        // 绑定的事件
        pickupTimeView.setOnClickListener(this);
        // All five fields and the two buttons share this activity as their listener, and onClick
        // tells them apart by view id.
        receiveTimeView.setOnClickListener(this);
        shipperEdit.setOnClickListener(this);
        consigneeEdit.setOnClickListener(this);
        consigneePhoneEdit.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        // 隐藏键盘
        hideKeyboard(shipperEdit);
        hideKeyboard(consigneeEdit);
        hideKeyboard(consigneePhoneEdit);

        // 设置时间选择器
        setupPickupPicker();
        setupReceivePicker();

    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the soft keyboard unless it was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    private void hideKeyboardImplicit(View view) {
        // A keyboard the user opened explicitly stays up.
        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 格式化日期时间
     *
     * @param date
     * @return
     */
    public static String formatDateTime(Date date) {
        // The pattern gives year-month-day followed by 24-hour hours:minutes, in the default
        // locale and time zone; a new formatter is made for each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 设置取货时间选择器
     */
    private void setupPickupPicker() {
        // Kept separate from receivePicker, so the two times are chosen independently and each
        // goes to its own callback.
        pickupPicker = new TimePicker(this, TimePicker.Mode.ALL);
        // 初始化设置日期
        pickupPicker.setTime(new Date());
        pickupPicker.setCyclic(true);
        // 设置回调
        pickupPicker.setOnTimeSelectListener(new PickupTimeCallback(this));
    }

    /**
     * 设置送货时间选择器
     */
    private void setupReceivePicker() {
        receivePicker = new TimePicker(this, TimePicker.Mode.ALL);
        receivePicker.setTime(new Date());
        receivePicker.setCyclic(true);
        // 设置回调函数
        receivePicker.setOnTimeSelectListener(new ReceiveTimeCallback(this));
    }

    // 设置控件点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back also answers with result code 5, but with no data intent, so a caller must
                // handle null data for this code.
                setResult(5, null);
                finish();
                break;
            // 选择取货时间
            case R.id.tv_send_time:
                // 隐藏键盘
                hideKeyboard(pickupTimeView);
                // 弹出选择器
                pickupPicker.show();
                break;
            case R.id.tv_receive_time:
                // 隐藏键盘
                hideKeyboard(receiveTimeView);
                // 显示选择器
                receivePicker.show();
                break;
            // 选择收货号码,跳转到选择联系人页面
            case R.id.et_consignee_phone:
                // False, so a pick made from the phone field fills both the consignee name and the
                // phone, just like a pick from the consignee field.
                isShipper = false;
                // The picker opens only while the field is empty; once filled, a tap leaves the
                // field for manual editing. All three launches share request code 4, and only
                // isShipper tells their results apart.
                if ("".equals(consigneePhoneEdit.getText().toString())) {
                    //隐藏软键盘
                    hideKeyboard(consigneePhoneEdit);
                    // 查找联系人
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 4);
                }

                break;
            // 选择寄件人,跳转到选择联系人页面
            case R.id.et_shipper:
                isShipper = true;
                if ("".equals(shipperEdit.getText().toString())) {
                    //隐藏软键盘
                    hideKeyboard(shipperEdit);
                    // 查找联系人
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 4);
                }
                break;
            // 选择收货人,跳转到选择联系人页面
            case R.id.et_consignee:
                isShipper = false;
                if ("".equals(consigneeEdit.getText().toString())) {
                    // 隐藏键盘
                    hideKeyboard(consigneeEdit);
                    // 查找联系人
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 4);
                }

                break;
            // 确定操作
            case R.id.tv_ok:
                Intent intent = new Intent();
                // 物品名称，价值，预约取货时间，预约交货时间，寄件人，收货人，收货人电话.
                intent.putExtra("itemName", itemNameEdit.getText().toString());
                intent.putExtra("itemValue", itemValueEdit.getText().toString());
                intent.putExtra("pickupTime", pickupTimeView.getText().toString());
                intent.putExtra("receiveTime", receiveTimeView.getText().toString());
                intent.putExtra("shipper", shipperEdit.getText().toString());
                intent.putExtra("consignee", consigneeEdit.getText().toString());
                intent.putExtra("consigneePhone", consigneePhoneEdit.getText().toString());
                // Each value is the current view text, so an untouched field returns whatever
                // populateFields put there or the layout default.
                setResult(5, intent);
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (4 == requestCode && resultCode == RESULT_OK) {
            // With RESULT_OK, the data intent carries the URI of the chosen contact.
            Uri contactData = data.getData();
            // managedQuery leaves the cursor's lifecycle to the activity, so this cursor is not
            // closed here.
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            // 取出电话号码
            String phoneNumber = readContactPhone(cursor);
            String username = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));


            // The shipper branch uses only the display name; any phone number that was found is
            // dropped.
            if (isShipper) {

                shipperEdit.setText(username);
                shipperEdit.setSelection(username.length());
                //隐藏键盘
                hideKeyboardImplicit(shipperEdit);
            } else {

                // With no mobile number, phoneNumber is "" and the field is cleared. setSelection
                // places the cursor after the inserted text.
                consigneePhoneEdit.setText(phoneNumber);
                consigneePhoneEdit.setSelection(phoneNumber.length());
                //隐藏键盘
                hideKeyboardImplicit(consigneePhoneEdit);

                consigneeEdit.setText(username);
                consigneeEdit.setSelection(username.length());
                //隐藏键盘
                hideKeyboardImplicit(consigneePhoneEdit);
            }

        }
    }


    /**
     * 根据游标取出电话号码
     */
    private String readContactPhone(Cursor cursor) {
        // Contacts without any number skip the phone query and return "".
        if (cursor.getInt(cursor
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
            String contactId = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.Contacts._ID));
            // Phone rows are selected by the contact id, which is placed straight into the
            // selection string.
            Cursor phones = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                            + contactId, null, null);
            if (phones.moveToFirst()) {
                String phoneNumber = "";
                // Every row is visited, and each TYPE_MOBILE row overwrites the previous one, so
                // the last mobile wins: rows A (mobile), B (home), C (mobile) give C.
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    int index = phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phones.getInt(typeindex);
                    String number = phones.getString(index);
                    // 只取手机号码
                    switch (phone_type) {
                        // A contact with only home or work numbers yields "".
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            phoneNumber = number;
                            break;

                        default:
                            break;
                    }
                }
                // The phone cursor is closed before the number is returned.
                if (!phones.isClosed()) {
                    phones.close();
                }
                return phoneNumber;
            }
            // Reached when the contact has the flag set but no phone rows; the cursor is still
            // closed.
            phones.close();

        }
        return "";
    }

}
