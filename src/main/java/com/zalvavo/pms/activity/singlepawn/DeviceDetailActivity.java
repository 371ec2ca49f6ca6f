/*
 * Shows one device from the single-pawn list: a details panel, a live video stream with talkback
 * through the babelstar NetClient, and the device's position as a marker on a Baidu map. onCreate
 * reads the DeviceInfoBean passed as the "device" extra and fills the panel. It then sets up the
 * player in initCMSV6, which starts playback, and finally centers the map and adds the marker. Two
 * mirrored sets of five control buttons, one inline and one in the full-screen overlay, share
 * onClick, and each state change updates both sets so their icons agree. The flags isStart,
 * isVoice, isAllScreen and showInfo, plus whether mTalkback is null, hold the current toggle
 * states.
 */
package com.zalvavo.pms.activity.singlepawn;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.babelstar.gviewer.NetClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalvavo.module_web.R;
import com.zalvavo.pms.MyOldApp;
import com.zalvavo.pms.activity.singlepawn.bean.DeviceInfoBean;
import com.zalvavo.pms.util.Constants;

import net.babelstar.common.play.RealPlay;
import net.babelstar.common.play.Talkback;
import net.babelstar.common.play.VideoView;
import net.babelstar.common.util.ToastUtil;

public class DeviceDetailActivity extends AppCompatActivity implements View.OnClickListener, BaiduMap.OnMarkerClickListener {

    private ImageButton back;
    private TextView title;

    /**
     * Read when the activity object is constructed, so SinglePawnActivity.singlePawnResponse must
     * already be set before this screen starts; the value becomes the NetClient session.
     */
    private String jsession = SinglePawnActivity.singlePawnResponse.getJsession();

    private DeviceInfoBean infoBean;
    private LinearLayout infoLayout;
    private RelativeLayout allScreenLayout;
    private TextView time;
    private TextView number;
    private TextView online;
    private TextView status;
    private TextView location;
    private ImageView close;

    /**
     * Toggle states read by onClick to choose start or stop; the start methods also check them so
     * that nothing starts twice.
     */
    private boolean isStart = false;
    private boolean isVoice = false;
    private boolean isAllScreen = false;
    /**
     * Tracks whether infoLayout is visible; the close button and onClickMark both update it so the
     * toggle stays in step with the panel.
     */
    private boolean showInfo = true;
    /**
     * mVideoImage is the inline player and mVideoImage1 sits in the full-screen overlay; RealPlay
     * renders into one of them at a time.
     */
    private VideoView mVideoImage;
    private VideoView mVideoImage1;
    private RealPlay mRealPlay;
    private Talkback mTalkback;

    private ImageView playBtn;
    private ImageView soundBtn;
    private ImageView takePhotoBtn;
    private ImageView talkBtn;
    private ImageView allScreenBtn;
    private ImageView playBtn1;
    private ImageView soundBtn1;
    private ImageView takePhotoBtn1;
    private ImageView talkBtn1;
    private ImageView allScreenBtn1;
    private MapView mapView;
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
        setContentView(R.layout.activity_device_detail);

        // Set by DeviceListFragment.itemClick only for devices with non-empty lat and lng, which
        // initLocation and initMarkView parse.
        infoBean = getIntent().getParcelableExtra("device");

        infoLayout = findViewById(R.id.info_layout);
        infoLayout.setVisibility(View.VISIBLE);
        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfo = false;
                infoLayout.setVisibility(View.GONE);
            }
        });
        time = findViewById(R.id.time);
        number = findViewById(R.id.number);
        online = findViewById(R.id.online);
        status = findViewById(R.id.status);
        location = findViewById(R.id.location);

        time.setText(infoBean.getCreateTime());
        // The create time is filled in but kept hidden.
        time.setVisibility(View.GONE);
        number.setText(infoBean.getDevIdno());
        // onlineApp must be a numeric string: 1 shows the online label and any other number shows
        // offline, while a null or non-numeric value throws NumberFormatException.
        online.setText(Integer.parseInt(infoBean.getOnlineApp()) == 1 ? "在线" : "离线");
        // deviceStatus maps 0 to normal, 1 to damaged/under repair, 2 to scrapped and any other
        // number to other; it is parsed up to three times and must be numeric.
        status.setText(Integer.parseInt(infoBean.getDeviceStatus()) == 0 ? "正常" : Integer.parseInt(infoBean.getDeviceStatus()) == 1 ? "损坏维修" : Integer.parseInt(infoBean.getDeviceStatus()) == 2 ? "报废" : "其他");
        location.setText(infoBean.getPos());

        back = findViewById(R.id.head_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.head_title);
        title.setText(infoBean.getDevIdno());

        initCMSV6();

        mapView = findViewById(R.id.map_view);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Marker taps come back to onMarkerClick, which reads the bean from the marker's extra
        // bundle.
        mBaiduMap.setOnMarkerClickListener(this);

        mBaiduMap.setMyLocationEnabled(true);

        initLocation();

        initMarkView();
    }

    /**
     * Binds both button sets to this listener, hides the full-screen overlay and points RealPlay
     * at the inline view. It then configures NetClient with the storage root, the session and the
     * directory server, and only after that starts playback.
     */
    private void initCMSV6() {
        playBtn = findViewById(R.id.play);
        soundBtn = findViewById(R.id.voice);
        takePhotoBtn = findViewById(R.id.take_photo);
        talkBtn = findViewById(R.id.talk);
        allScreenBtn = findViewById(R.id.all_screen);

        playBtn.setOnClickListener(this);
        soundBtn.setOnClickListener(this);
        takePhotoBtn.setOnClickListener(this);
        talkBtn.setOnClickListener(this);
        allScreenBtn.setOnClickListener(this);

        playBtn1 = findViewById(R.id.play2);
        soundBtn1 = findViewById(R.id.voice2);
        takePhotoBtn1 = findViewById(R.id.take_photo2);
        talkBtn1 = findViewById(R.id.talk2);
        allScreenBtn1 = findViewById(R.id.all_screen2);

        playBtn1.setOnClickListener(this);
        soundBtn1.setOnClickListener(this);
        takePhotoBtn1.setOnClickListener(this);
        talkBtn1.setOnClickListener(this);
        allScreenBtn1.setOnClickListener(this);

        allScreenLayout = findViewById(R.id.all_screen_view);
        allScreenLayout.setVisibility(View.GONE);

        mVideoImage = (VideoView) findViewById(R.id.video_view);
        mVideoImage1 = (VideoView) findViewById(R.id.video_view2);
        mRealPlay = new RealPlay(DeviceDetailActivity.this);
        mRealPlay.setVideoView(mVideoImage);


        // 初始化
        NetClient.Initialize(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
        // 设置JSession
        NetClient.SetSession(jsession);

        // 设置流媒体服务地址
        NetClient.SetDirSvr("203.0.113.10", "203.0.113.10", 6605, 0);

        // 开始播放
        StartAV();
    }

    /**
     * Playback, sound and talkback are stopped before NetClient.UnInitialize tears down the client
     * they use, and the map view is destroyed before super.
     */
    @Override
    protected void onDestroy() {
        // 停止播放
        StopAV();
        // 停止声音
        StopSound();
        // 停止对讲
        TalkStop();
        // 退出时
        NetClient.UnInitialize();

        mapView.onDestroy();

        super.onDestroy();
    }

    /**
     * 开始播放
     */
    protected void StartAV() {
        // While streaming, the guard makes repeated calls do nothing, so the start in onCreate and
        // a later play tap cannot open a second stream.
        if (!isStart) {
            // The device ID is passed as both of the first two arguments, with channel label CH1.
            mRealPlay.setViewInfo(infoBean.getDevIdno(), infoBean.getDevIdno(), 0, "CH1");

            // 开始播放
            mRealPlay.StartAV(false, true);
            isStart = true;
            playBtn.setImageResource(R.drawable.stop);
            playBtn1.setImageResource(R.drawable.stop);
        }
    }

    /**
     * 停止播放
     */
    protected void StopAV() {
        // There is no state check, so onDestroy can call this whatever the state; it also resets
        // both play icons.
        mRealPlay.StopAV();
        playBtn.setImageResource(R.drawable.start_unsel);
        playBtn1.setImageResource(R.drawable.start_unsel);
        isStart = false;
    }

    /**
     * 开启声音
     */
    protected void StartSound() {
        if (!isVoice) {
            mRealPlay.playSound();

            isVoice = true;
            soundBtn.setImageResource(R.drawable.sound_on);
            soundBtn1.setImageResource(R.drawable.sound_on);
        }
    }

    /**
     * 停止声音
     */
    protected void StopSound() {
        // Unconditional like StopAV, so onDestroy can run it even if sound was never turned on.
        mRealPlay.stopSound();

        isVoice = false;
        soundBtn.setImageResource(R.drawable.sound_off);
        soundBtn1.setImageResource(R.drawable.sound_off);
    }

    /**
     * 开启对讲
     */
    protected void TalkStart() {
        // mTalkback doubles as the talkback state: it is non-null while a session object exists,
        // so a new one is created only after TalkStop has released the old.
        if (null == mTalkback) {
            mTalkback = new Talkback();
            mTalkback.startTalkback(infoBean.getDevIdno(), 0);
            talkBtn.setImageResource(R.drawable.talk_on);
            talkBtn1.setImageResource(R.drawable.talk_on);
        }
    }

    /**
     * 停止对讲
     */
    protected void TalkStop() {
        // Clearing the field is what lets TalkStart create the next session; with no session, the
        // null check makes this call do nothing.
        if (null != mTalkback) {
            mTalkback.stopTalkback();
            mTalkback = null;
            talkBtn.setImageResource(R.drawable.talk_off);
            talkBtn1.setImageResource(R.drawable.talk_off);
        }
    }

    /**
     * 全屏
     */
    protected void AllScreen() {
        // Switches rendering to the overlay's VideoView before showing the overlay and requesting
        // landscape; onConfigurationChanged then resizes the overlay.
        if (!isAllScreen) {
            allScreenBtn.setImageResource(R.drawable.un_all_screen);
            allScreenBtn1.setImageResource(R.drawable.un_all_screen);
            isAllScreen = true;
            mRealPlay.setVideoView(mVideoImage1);
            allScreenLayout.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 恢复
     */
    protected void UnAllScreen() {
        // Reverses AllScreen: rendering returns to the inline view, the overlay is hidden and
        // portrait is requested.
        isAllScreen = false;
        allScreenBtn.setImageResource(R.drawable.all_screen);
        allScreenBtn1.setImageResource(R.drawable.all_screen);
        mRealPlay.setVideoView(mVideoImage);
        allScreenLayout.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait: drops the fullscreen window flag and sizes the overlay to 290dp tall and
        // centered; at density 2.0 that is 580 px.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    dip2px(this, 290));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            allScreenLayout.setLayoutParams(layoutParams);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            // Landscape: sets the fullscreen window flag and lets the overlay fill the whole
            // window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            allScreenLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density 2.75,
     * 290 dp gives 290*2.75+0.5 = 798.0, which becomes 798.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Each control has an inline copy and a full-screen copy with different IDs, so each
        // branch accepts both.
        int id = v.getId();
        if (id == R.id.play || id == R.id.play2) {
            if (isStart) {
                StopAV();
            } else {
                StartAV();
            }
        } else if (id == R.id.voice || id == R.id.voice2) {
            if (isVoice) {
                StopSound();
            } else {
                StartSound();
            }
        } else if (id == R.id.talk || id == R.id.talk2) {
            // Talkback is stopped only when the session reports itself active. Otherwise any ended
            // session is released and TalkStart opens a new one.
            if (null != mTalkback && mTalkback.isTalkback()) {
                TalkStop();
            } else {
                TalkStop();
                TalkStart();
            }
        } else if (id == R.id.take_photo || id == R.id.take_photo2) {
            // savePngFile reports success or failure, and the result is shown as a toast.
            if (mRealPlay.savePngFile()) {
                ToastUtil.showToast(this, "图片保存成功");
            } else {
                ToastUtil.showToast(this, "图片保存失败");
            }
        } else if (id == R.id.all_screen || id == R.id.all_screen2) {
            if (isAllScreen) {
                UnAllScreen();
            } else {
                AllScreen();
            }
        }
    }

    /**
     * Parses the bean's trimmed latitude and longitude, and a non-numeric value throws
     * NumberFormatException. It sets the map status at once, then animates to the same center at
     * zoom 15.
     */
    private void initLocation() {
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(infoBean.getLat().trim()),
                        Double.parseDouble(infoBean.getLng().trim())),
                15.0f);
        mBaiduMap.setMapStatus(status);
        mBaiduMap.animateMapStatus(status);
    }

    /**
     * Builds one marker at the device position with an info window that shows the device ID and
     * position on two lines. The bean goes into the marker's extra bundle under deviceBean so
     * onMarkerClick can get it back.
     */
    private void initMarkView() {
        LatLng direction = new LatLng(Double.parseDouble(infoBean.getLat().trim()),
                Double.parseDouble(infoBean.getLng().trim()));
        BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.location_mark);

        //用来构造InfoWindow的Button
        TextView button = new TextView(this);
        button.setText(infoBean.getDevIdno() + "\n" + infoBean.getPos());
        button.setTextSize(11.0f);
        button.setTextColor(getResources().getColor(R.color.colorGray7));
        button.setBackgroundResource(R.drawable.info_back);

        button.setGravity(Gravity.CENTER);
        button.setPadding(5, 5, 5, 5);

        Bundle bundle = new Bundle();
        bundle.putParcelable("deviceBean", infoBean);

        InfoWindow mInfoWindow = new InfoWindow(button, direction, -100);

        // draggable is set twice; the later false wins, so the marker cannot be dragged.
        MarkerOptions options = new MarkerOptions()
                .position(direction)
                .icon(locationIcon)
                .draggable(true)
                .flat(true)
                .draggable(false)
                .clickable(true)
                .infoWindow(mInfoWindow)
                .extraInfo(bundle);

        // Tapping the info window text does the same as tapping the marker.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMark(infoBean);
            }
        });

        mBaiduMap.addOverlay(options);
    }

    /**
     * Each call toggles the info panel and recenters the map on the device.
     */
    private void onClickMark(DeviceInfoBean bean) {
        if (showInfo) {
            infoLayout.setVisibility(View.GONE);
            showInfo = false;
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            showInfo = true;
        }
        initLocation();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        DeviceInfoBean bean = bundle.getParcelable("deviceBean");
        onClickMark(bean);
        return false;
    }

    /**
     * Forwards resume and pause to the MapView so its rendering follows the activity.
     */
    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * Runs on every getResources call, including dip2px and the color lookups. It forces fontScale
     * to the app's value, so text size does not follow the system font setting.
     */
    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = MyOldApp.getFontScale();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}
