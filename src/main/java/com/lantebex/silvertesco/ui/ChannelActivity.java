/*
 * Plays a live video stream beside its chat room, split into two message lists: one for messages
 * from the `accid` account and one for everyone else. `setUpView` reads the stream and room
 * details from the launching intent and starts the player. It then logs into the IM account,
 * enters the room and pulls the room's last 100 messages to build both lists; a receive observer
 * appends new messages to them. A `Timer` posts a message every five seconds to a main-thread
 * `Handler`, which refreshes the online-count label. Sending is gated on `isInChatRoom`, which
 * only the room-entry callback sets. `onPause` leaves the room and `onResume` logs in again.
 */
package com.lantebex.silvertesco.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hengyi.fastvideoplayer.library.FastVideoPlayer;
import com.hengyi.fastvideoplayer.library.listener.FastVideoPlayerScreenListener;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.direct.MessageAdapter;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.ChuanSongModel;
import com.lantebex.silvertesco.model.direct.MessageBean;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.TablayoutLine;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ChannelActivity extends BaseActivity {
    @BindView(R.id.fastvideo_player)
    FastVideoPlayer fastvideoPlayer;
    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;
    @BindView(R.id.tv_pc)
    TextView tvPc;
    @BindView(R.id.tv_jc)
    TextView tvJc;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.live_recyclerview)
    RecyclerView liveRecyclerview;
    @BindView(R.id.live_recyclerview_two)
    RecyclerView liveRecyclerviewTwo;
    @BindView(R.id.live_tab_layout)
    TabLayout liveTabLayout;
    @BindView(R.id.live_et_message)
    EditText liveEtMessage;
    @BindView(R.id.live_send_message)
    Button liveSendMessage;
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_right)
    TextView mTvTopTitleRight;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.rl_top_title_top)
    RelativeLayout mRlTop;
    private String roomId;
    private String title;
    /**
     * Sender account that decides the split: messages whose `getFromAccount()` equals it go to
     * `data2`, all others to `data`.
     */
    private String accid;
    private String watchNum;
    private String cover;
    private String mVideoPath;
    /**
     * Rows of the chat-room tab, shown by `adapter`; history, live messages and the user's own
     * sent messages are all appended at the end.
     */
    private List<MessageBean> data = new ArrayList<>();
    private MessageAdapter adapter;
    private MessageAdapter adapter2;
    /**
     * Rows of the second tab, shown by `adapter2`; it holds only messages sent from the `accid`
     * account.
     */
    private List<MessageBean> data2 = new ArrayList<>();
    /**
     * IM login account and token, read from `SPKUtils` in `doLogin` each time it runs.
     */
    private String name;//accid
    private String pwd;
    /**
     * Looked up by id in `setUpView`; the full-screen listener hides and shows this header.
     */
    RelativeLayout rlTopTitleTop;
    private Boolean isInChatRoom = false;//判断是否登录了聊天室
    /**
     * Stored nickname with the stored rank appended, e.g. "abc" and "3" give "abc3". It is used as
     * the room nick and as the author of locally added sent rows.
     */
    private String nickname;
    private String avatar2;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setUpView() {
        title = getIntent().getStringExtra("title");
        roomId = getIntent().getStringExtra("roomId");
        accid = getIntent().getStringExtra("accid");
        mVideoPath = getIntent().getStringExtra("mVideoPath");
        cover = getIntent().getStringExtra("cover");
        watchNum = getIntent().getStringExtra("watchNum");
        new TablayoutLine().reflex(liveTabLayout);
        //拿到一个视频地址
        if (title != null && roomId != null && accid != null && mVideoPath != null && cover != null) {
            // Reached only when title, roomId, accid, mVideoPath and cover are all non-null.
            // `watchNum` is not checked here, although `initUpdate` parses it as an integer.
            Log.i("SLL:", "TITLE:" + title + "ROOMID:" + roomId + "ACCID:" + accid + "mVideoPath:" + mVideoPath + "COVER:" + cover);
            fastvideoPlayer.setLive(true);
            fastvideoPlayer.setScaleType("fitXY");
            fastvideoPlayer.setTitle(title);
            fastvideoPlayer.setUrl(mVideoPath);// mVideoPath指定设置视频文件地址
            fastvideoPlayer.play();
//      登录聊天室显示
            doLogin();
            //初始化数据
            long time = System.currentTimeMillis();
            Log.i("FJLL", "Action");
            // Asks for up to 100 messages older than the current time; the callback runs once, and
            // both failure paths reuse `onSuccess` with an empty list.
            NIMClient.getService(ChatRoomService.class).pullMessageHistory(roomId, time, 100).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                @Override
                public void onSuccess(List<ChatRoomMessage> param) {
                    // The adapters are built here, once the history pull has answered (a failed pull
                    // passes an empty list). The live observer depends on them: until they exist,
                    // its add still fills data/data2, and the adapters show those rows once built.
                    adapter = new MessageAdapter(R.layout.item_message, data);
                    LinearLayoutManager manager = new LinearLayoutManager(ChannelActivity.this);
                    liveRecyclerview.setLayoutManager(manager);
                    liveRecyclerview.setAdapter(adapter);
                    adapter2 = new MessageAdapter(R.layout.item_message, data2);
                    LinearLayoutManager manager2 = new LinearLayoutManager(ChannelActivity.this);
                    // Stacking from the end makes a short list fill from the bottom of the second
                    // tab rather than the top.
                    manager2.setStackFromEnd(true);
                    liveRecyclerviewTwo.setLayoutManager(manager2);
                    liveRecyclerviewTwo.setAdapter(adapter2);
                    // The list is reversed in place, so rows are added in the opposite of the
                    // order the SDK returned them.
                    Collections.reverse(param);
                    for (int i = 0; i < param.size(); i++) {
                        // History rows with an empty sender nick are skipped in both branches, so
                        // only named messages become rows.
                        if (param.get(i).getFromAccount().equals(accid)) {
                            if (TextUtils.isEmpty(param.get(i).getChatRoomMessageExtension().getSenderNick())) {
                            } else {/*2级消息的数据*/
                                data2.add(new MessageBean(param.get(i).getChatRoomMessageExtension().getSenderNick(), param.get(i).getContent(), param.get(i).getChatRoomMessageExtension().getSenderAvatar()));
                                try {
                                    adapter2.notifyDataSetChanged();
                                    // Each added row refreshes the whole adapter and scrolls the
                                    // second list to position 0.
                                    liveRecyclerviewTwo.scrollToPosition(0);//显示到顶部
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            if (TextUtils.isEmpty(param.get(i).getChatRoomMessageExtension().getSenderNick())) {
                            } else {/*1级消息的数据*/

                                data.add(new MessageBean(param.get(i).getChatRoomMessageExtension().getSenderNick(), param.get(i).getContent(), param.get(i).getChatRoomMessageExtension().getSenderAvatar()));
                                try {
                                    adapter.notifyDataSetChanged();
                                    // Scrolls to the last index; with 30 rows in `data` that is
                                    // position 29.
                                    liveRecyclerview.scrollToPosition(adapter.getItemCount() - 1);//显示到底部
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                    }
                }

                // Without history the feeds still start, empty, so live and sent messages show.
                @Override
                public void onFailed(int code) {
                    Log.i("FJLL", "错误" + code);
                    onSuccess(new ArrayList<ChatRoomMessage>());
                }
                @Override
                public void onException(Throwable throwable) {
                    Log.i("FJLL", "异常" + throwable.getMessage());
                    onSuccess(new ArrayList<ChatRoomMessage>());
                }
            });


            Log.i("SLL:", "ROOMID:" + roomId);
            if (!TextUtils.isEmpty(title)) {
                mTvTopTitleTitle.setText(title);
            } // 标题
            // Glide loads the cover URL into the player's own cover image view.
            Glide.with(this).load(cover).into(fastvideoPlayer.getCoverImage());//设置封面
            // 注册监听
            registerObservers(true);
            // Three outcomes: before room entry succeeds, a waiting toast; in the room with a rank
            // below 2, a refusal toast; otherwise the trimmed text goes to `sendMessage`. The rank
            // is parsed with `Integer.parseInt`, so it must be stored as digits.
            liveSendMessage.setOnClickListener(v -> {
                // 发送按钮
                if (isInChatRoom) {
                    if (Integer.parseInt(SPKUtils.getS("rank")) >= 2) {
                        sendMessage(liveEtMessage.getText().toString().trim());
                    } else {
                        Toast.makeText(this, "等级必须大于1级才能发言！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ChannelActivity.this, "正在登录聊天室,请稍后....", Toast.LENGTH_SHORT).show();
                }
            });
            // Adds the two tabs and their switch listener; this must run after the lists exist in
            // the layout.
            initView();
            /// 监听视频播放的全屏切换
            rlTopTitleTop = findViewById(R.id.rl_top_title_top);
            // The player reports screen mode changes, and the header is hidden in full screen so
            // the video gets the whole window.
            fastvideoPlayer.setScreenListener(new FastVideoPlayerScreenListener() {
                @Override
                public void onFullScreen() {
                    rlTopTitleTop.setVisibility(View.GONE);
                }

                @Override
                public void onSmallScreen() {
                    rlTopTitleTop.setVisibility(View.VISIBLE);
                }
            });
        }
        // Scheduled outside the extras check, so it runs in every case: first after 1 second, then
        // every 5 seconds until `onDestroy` cancels the timer.
        timer.schedule(task, 1000, 5000);
    }

    /**
     * `TimerTask` runs on the timer's background thread, so it only posts `what == 1` here. This
     * handler is created with the activity on the main thread, so `initUpdate`'s view work runs on
     * the main thread.
     */
    final Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    update();
                    break;
            }
            // Any other `what` value falls through to the default handling untouched.
            super.handleMessage(msg);
        }

        void update() {
            ChannelActivity.this.initUpdate();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    Timer timer = new Timer();
    /**
     * Each run allocates a fresh `Message` with `what` 1, the only case the handler acts on.
     */
    TimerTask task = new TimerTask() {

        public void run() {

            Message message = new Message();

            message.what = 1;

            handler.sendMessage(message);

        }

    };

    @Override
    protected int getLayoutId() {
        // Supplies the layout that `BaseActivity` inflates before the `@BindView` fields are bound
        // and `setUpView` runs.
        return R.layout.activity_channel;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Finishing triggers `onPause`, which exits the chat room, so this path needs no explicit
        // exit.
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // In full screen the back key first returns the player to small screen, as
            // onBackPressed does; otherwise releasing it leaves the chat room before finishing.
            case KeyEvent.KEYCODE_BACK:
                if (fastvideoPlayer != null && fastvideoPlayer.onBackPressed()) {
                    break;
                }
                // 退出聊天室
                NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
                finish();
                break;
            default:
                return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * One flag drives both directions. `false` in `onDestroy` removes the same
     * `incomingChatRoomMsg` instance that `true` added, so that field must keep its identity.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
    }

    /**
     * Called with batches of incoming room messages. Each message with content is added to `data2`
     * if sent by `accid`, else to `data`, and the matching adapter is refreshed.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            } else {
                for (int i = 0; i < messages.size(); i++) {
                    // The try wraps each message on its own, so one failing message is printed and
                    // skipped while the rest of the batch is still added.
                    try {
                        if (messages.get(i).getContent() != null && messages.get(i).getContent() != "") {
                            if (messages.get(i).getFromAccount().equals(accid)) {
                                data2.add(new MessageBean(messages.get(i).getChatRoomMessageExtension().getSenderNick(), messages.get(i).getContent(), messages.get(i).getChatRoomMessageExtension().getSenderAvatar()));
                                // Auto-scrolling starts only past 10 rows; adding the 11th row
                                // scrolls to position 10, while shorter lists stay where they are.
                                if (data2.size() > 10 && adapter2.getItemCount() > 10) {
                                    liveRecyclerviewTwo.scrollToPosition(adapter2.getItemCount() - 1);
                                }
                                adapter2.notifyDataSetChanged();
                            } else {
                                data.add(new MessageBean(messages.get(i).getChatRoomMessageExtension().getSenderNick(), messages.get(i).getContent(), messages.get(i).getChatRoomMessageExtension().getSenderAvatar()));
                                if (data.size() > 10 && adapter.getItemCount() > 10) {
                                    liveRecyclerview.scrollToPosition(adapter.getItemCount() - 1);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    //登录聊天室
    public void doLogin() {
        // Steps run in a fixed order: read credentials and profile from `SPKUtils`, log into
        // `AuthService`, and only on login success enter the room with nick and avatar.
        name = SPKUtils.getS("accIdUser");
        pwd = SPKUtils.getS("accTokenUser");
        nickname = SPKUtils.getS("NickName") + SPKUtils.getS("rank");
        avatar2 = SPKUtils.getS("avatar");
        // An empty stored avatar is replaced by a fixed default image address, the same one
        // `sendMessage` falls back to.
        if (avatar2.isEmpty()) {
            avatar2 = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1522420766&di=45ea1e6dcf16752a2aca44cb94de16dc&src=http://img.zcool.cn/community/016a1955ed02cc32f875a13291fb8b.png";
        }
        LoginInfo info = new LoginInfo(name, pwd);
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // This local `data` is the room-entry request; it shadows the message list
                        // field of the same name inside this callback.
                        EnterChatRoomData data = new EnterChatRoomData(roomId);
                        data.setNick(nickname);
                        data.setAvatar(avatar2);
                        // A non-null `headimage` value overrides the avatar chosen above, even the
                        // default one.
                        if (SPKUtils.getS("headimage") != null) {
                            data.setAvatar(SPKUtils.getS("headimage"));
                        }
                        // Room-entry failures are ignored, so `isInChatRoom` stays false and the
                        // send button keeps showing the waiting toast.
                        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {/*登录成功*/
                                // This is the only place isInChatRoom is set to true, and only after
                                // both the account login and the room entry succeed. The send
                                // button checks it.
                                isInChatRoom = true;
                            }
                            @Override
                            public void onFailed(int code) {
                            }
                            @Override
                            public void onException(Throwable exception) {
                            }
                        });
                    }
                    @Override
                    public void onFailed(int code) {

                    }
                    @Override
                    public void onException(Throwable exception) {

                    }
                };
        // Login failures are also ignored; in that case room entry is never attempted.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    /**
     * Builds the online label from two parts: `watchNum` parsed as an integer plus the room's
     * current online count. For example, "120" and 35 online show "在线人数:155人".
     */
    public void initUpdate() {
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo param) {
                // The null check lets a late callback return without touching the label.
                if (mTvTopTitleRight != null) {
                    mTvTopTitleRight.setVisibility(View.VISIBLE);
                    mTvTopTitleRight.setText("在线人数:" + (Integer.valueOf(watchNum) + param.getOnlineUserCount()) + "人");
                }

            }
            @Override
            public void onFailed(int code) {
                Log.i("SLL", "失败:" + code);
            }
            @Override
            public void onException(Throwable exception) {
                Log.i("SLL", "失败:" + exception.getMessage());
            }
        });
    }

    /*发消息*/
    private void sendMessage(String content) {
        // Content arrives already trimmed. Empty text never reaches the SDK; it shows a toast and
        // hides the keyboard instead.
        if (content.length() > 0) {
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, content);
            // Nothing is added locally until the send succeeds; on success the user's own row is
            // appended to `data` with `nickname`.
            NIMClient.getService(ChatRoomService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    String avatar = SPKUtils.getS("avatar");
                    // Same fallback rule as `doLogin`: the stored avatar if non-empty, otherwise
                    // the fixed default image address.
                    if (!avatar.isEmpty()) {
                        data.add(new MessageBean(nickname, content, avatar));
                    } else {
                        data.add(new MessageBean(nickname, content, "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1522420766&di=45ea1e6dcf16752a2aca44cb94de16dc&src=http://img.zcool.cn/community/016a1955ed02cc32f875a13291fb8b.png"));
                    }
                    // Scrolls to the new last row; with 8 rows after the add, that is position 7.
                    liveRecyclerview.scrollToPosition(data.size() - 1);
                    adapter.notifyDataSetChanged();
                    //隐藏键盘
                    try {
                        // Clearing the input and hiding the keyboard run only after a successful
                        // send, so failed text stays editable.
                        liveEtMessage.setText("");
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailed(int code) {
                    // Code 13004 gets its own toast text; any other failure code shows a generic
                    // toast with the code appended.
                    if (code == 13004) {
                        Toast.makeText(ChannelActivity.this, "您已经被禁言" + code, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChannelActivity.this, "失败" + code, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    Toast.makeText(ChannelActivity.this, "错误" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(this, "输入内容不能为空！", Toast.LENGTH_SHORT).show();
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
    }

    /*初始化标签*/
    private void initView() {
        // Tab 0 is the chat room and tab 1 the text stream. Selecting tab 1 hides the input bar
        // and the first list and shows the second list; tab 0 reverses this.
        liveTabLayout.addTab(liveTabLayout.newTab().setText("聊天室"));
        liveTabLayout.addTab(liveTabLayout.newTab().setText("文字直播"));
        // `setOnTabSelectedListener` installs this single listener; the unselect and reselect
        // hooks do nothing.
        liveTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    layoutMessage.setVisibility(View.GONE);
                    liveRecyclerview.setVisibility(View.GONE);
                    liveRecyclerviewTwo.setVisibility(View.VISIBLE);
                } else {
                    layoutMessage.setVisibility(View.VISIBLE);
                    liveRecyclerview.setVisibility(View.VISIBLE);
                    liveRecyclerviewTwo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    protected void onPause() {
        // Pauses playback and leaves the room whenever the activity is covered; `onResume` logs in
        // and enters the room again.
        super.onPause();
        if (fastvideoPlayer != null) {
            fastvideoPlayer.onPause();
        }
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fastvideoPlayer != null) {
            fastvideoPlayer.onResume();
        }
        // Runs on every resume, including the first, right after `setUpView` has already called
        // `doLogin` once.
        doLogin();// 登录
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerObservers(true) in setUpView.
        registerObservers(false);
        // Cancelling stops further `Handler` posts; the field is nulled so this block runs only
        // once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (fastvideoPlayer != null) {
            fastvideoPlayer.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the player can adapt its own layout to the rotation.
        if (fastvideoPlayer != null) {
            fastvideoPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets first claim on the back press; only when it returns false does the
        // activity's default back handling run.
        if (fastvideoPlayer != null && fastvideoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * `tv_pc` and `tv_jc` each post a `ChuanSongModel` ("1" or "0") on the default `EventBus`,
     * then finish. `tv_kf` opens the service chat.
     */
    @OnClick({R.id.tv_pc, R.id.tv_jc, R.id.tv_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pc:
                EventBus.getDefault().post(new ChuanSongModel("1"));
                finish();
                break;
            case R.id.tv_jc://关闭
                EventBus.getDefault().post(new ChuanSongModel("0"));
                finish();
                finish();
                break;
            case R.id.tv_kf:

                YSFUserInfo userInfo = new YSFUserInfo();
                // The service user id is the stored `memberId`; the service window opens only
                // after `setUserInfo` reports success.
                userInfo.userId = SPKUtils.getS("memberId");
                Unicorn.setUserInfo(userInfo, new com.qiyukf.unicorn.api.RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ConsultSource source = new ConsultSource(null, "聊天窗口的标题", null);
                        source.productDetail = null;
                        // `staffName()` supplies the window title; the source carries only its
                        // title text, and no product detail is set.
                        Unicorn.openServiceActivity(ChannelActivity.this /*上下文*/, staffName() /*聊天窗口的标题*/, source/*咨询的发起来源*/);
                    }

                    @Override
                    public void onFailed(int code) {


                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });


                break;
        }
    }

    /**
     * Fixed title text for the service chat window.
     */
    private static String staffName() {
        return "示例商城客服" ;
    }
    @OnClick(R.id.iv_top_title_back)
    public void onViewClicked() {
    }
}
