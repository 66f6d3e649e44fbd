/*
 * Shows one order's details, passed as string extras, in read-only views. onCreate runs bindViews,
 * then readIntentExtras, then fillViews. bindViews also shows a loading dialog and starts loadTask
 * on a new thread. Taps can stream a voice note from a server path, open CancelOrderA while the
 * cancel label is non-empty, or return to MainActivityA, as the back key also does.
 */
package com.telsano.huoyb.activity.homepage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.main.MainActivityA;
import com.telsano.huoyb.util.LoadingDialog;

import java.io.IOException;

/**
 * 功能介绍:订单详情
 */
public class ReleaseOrderInfoA extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private Button playButton;
    private TextView cancelView, finishTimeView, paymentTypeView, shippingCostView, shipperView;
    private TextView deliveryPlaceView, consigneeView, receivingLandView, textExplainView, itemNameView;
    private TextView itemTypeView, itemValueView, itemWeightView, vehicleView;
    // 运输数据
    String orderId, finishTime, paymentType, shippingCost, shipper, deliveryPlace;
    String consignee, receivingLand, textExplain, itemName, itemType, itemValue, itemWeight, vehicle;
    /**
     * Server path of the voice note; the literal text "null" marks an order without one.
     */
    String voiceExplain;
    ProgressDialog loadingDialog;
    /**
     * Built at field initialisation with this activity, and run on a new thread from bindViews.
     */
    Runnable loadTask = new LoadTask(ReleaseOrderInfoA.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_orderinfo);
        // 初始界面控件
        bindViews();
        // 读取传入的订单数据
        readIntentExtras();
        // 填充订单主要信息
        fillViews();
    }

    // 初始界面控件
    private void bindViews() {

        // 返回
        backButton = (ImageView) findViewById(R.id.iv_back);
        // 操作
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        // 送达时间
        finishTimeView = (TextView) findViewById(R.id.tv_finishTime);
        // 播放控件
        playButton = (Button) findViewById(R.id.bt_bofang);
        // 支付类型
        paymentTypeView = (TextView) findViewById(R.id.tv_paymentType);
        // 运费
        shippingCostView = (TextView) findViewById(R.id.tv_shippingCost);
        // 寄件人/商家
        shipperView = (TextView) findViewById(R.id.tv_shipper);
        // 收货地址
        deliveryPlaceView = (TextView) findViewById(R.id.tv_deliveryPlace);
        // 联系人/买家
        consigneeView = (TextView) findViewById(R.id.tv_consignee);
        // 送达区域
        receivingLandView = (TextView) findViewById(R.id.tv_receivingLand);
        // 取件备注
        textExplainView = (TextView) findViewById(R.id.tv_textExplain);
        // 物品名称
        itemNameView = (TextView) findViewById(R.id.tv_itemName);
        // 物品类型
        itemTypeView = (TextView) findViewById(R.id.tv_itemType);
        // 物品价值
        itemValueView = (TextView) findViewById(R.id.tv_itemValue);
        // 物品重量
        itemWeightView = (TextView) findViewById(R.id.tv_itemWeight);
        // 配送车型
        vehicleView = (TextView) findViewById(R.id.tv_vehicle);



        // 加载数据进度条

        loadingDialog = new LoadingDialog(ReleaseOrderInfoA.this, "正在拼命加载中...", R.anim.frame_anim);
        // Shown before the load thread starts, so it is on screen while the task runs.
        loadingDialog.show();
        // 加载任务
        new Thread(loadTask).start();

        // 绑定事件
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // The null check runs first, so a missing extra is not dereferenced. Coming from ReleaseA
        // clears the label, and the tv_cancel branch ignores taps on an empty label.
        if (getIntent().getStringExtra("what_from") != null && getIntent().getStringExtra("what_from").equals("ReleaseA")) {
            cancelView.setText("");

        }
        cancelView.setOnClickListener(this);
    }

    // 读取传入的订单数据
    private void readIntentExtras() {

        // Passed on as "id" to CancelOrderA.
        orderId = getIntent().getStringExtra("id");
        // 发货取件时间
        finishTime = getIntent().getStringExtra("finishTime");
        // 支付类型
        paymentType = getIntent().getStringExtra("paymentType");
        // 运费
        shippingCost = getIntent().getStringExtra("shippingCost");
        // 寄件人
        shipper = getIntent().getStringExtra("shipper");
        // 送货地址
        deliveryPlace = getIntent().getStringExtra("deliveryPlace");
        // 收件人
        consignee = getIntent().getStringExtra("consignee");
        // 送达区域
        receivingLand = getIntent().getStringExtra("receivingLand");
        // 取件备注
        textExplain = getIntent().getStringExtra("textExplain");
        // 物品名称
        itemName = getIntent().getStringExtra("itemName");
        // 物品品种
        itemType = getIntent().getStringExtra("itemType");
        // 物品价值
        itemValue = getIntent().getStringExtra("itemValue");
        // 物品重量
        itemWeight = getIntent().getStringExtra("itemWeight");
        // 配送车型
        vehicle = getIntent().getStringExtra("vehicle");
        // 语音说明
        voiceExplain = getIntent().getStringExtra("VoiceExplain");
        // playButton is already bound at this point, because bindViews runs before this method in
        // onCreate.
        if (voiceExplain.equals("null")) {
            playButton.setBackgroundResource(R.drawable.bofang_no);
            playButton.setEnabled(false);
        }
    }

    // 填充订单主要信息
    private void fillViews() {
        finishTimeView.setText(finishTime);
        paymentTypeView.setText(paymentType);
        // 支付类型为Z时显示立即付款
        if (paymentType.equals("Z")) {
            paymentTypeView.setText("立即付款");
        }
        shippingCostView.setText(shippingCost);
        shipperView.setText(shipper);
        deliveryPlaceView.setText(deliveryPlace);
        consigneeView.setText(consignee);
        receivingLandView.setText(receivingLand);
        textExplainView.setText(textExplain);
        itemNameView.setText(itemName);
        itemTypeView.setText(itemType);
        itemValueView.setText(itemValue);
        itemWeightView.setText(itemWeight);
        vehicleView.setText(vehicle);
    }

    // 控件点击事件，返回、取消订单和播放
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                Intent intent = new Intent(this, MainActivityA.class);
                // CLEAR_TOP finishes the activities above an existing MainActivityA instead of
                // stacking another copy, and this screen also finishes right after.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                this.finish();
                break;
            case R.id.tv_cancel:
                // Only a non-empty label opens the cancel screen.
                if (!cancelView.getText().equals("")) {

                    Intent intent1 = new Intent(ReleaseOrderInfoA.this, CancelOrderA.class);
                    intent1.putExtra("id", orderId);
                    startActivity(intent1);
                }

                break;
            // 播放语音
            case R.id.bt_bofang:
                // The voice URL is a fixed server base followed by the stored path.
                String url = ("http://203.0.113.10:8080/huoyb/" + voiceExplain);
                // 获取Uri对象
                Uri uri = Uri.parse(url);
                // 配置
                MediaPlayer player = new MediaPlayer();
                try {
                    // 设置播放的类型为：音乐
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // 设置播放的数据源
                    player.setDataSource(this, uri);
                    // 准备好后开始播放, 播完或出错时释放
                    player.setOnPreparedListener(MediaPlayer::start);
                    // Playback starts only when asynchronous preparation finishes, and the
                    // completion listener then frees the player.
                    player.setOnCompletionListener(MediaPlayer::release);
                    // 在后台准备播放, 不阻塞界面
                    player.prepareAsync();

                    System.out.println("bofang ing");

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    // 返回键回到主页面
    @Override
    public void onBackPressed() {
        // Same navigation as the iv_back button.
        Intent intent = new Intent(this, MainActivityA.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
    }
}
