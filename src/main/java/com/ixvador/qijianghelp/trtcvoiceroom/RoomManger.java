/*
 * Bottom popup that edits a voice room's settings by sending partial updates to the server. After
 * onCreate wires the views, each user action builds an ArrayMap of just the changed field plus the
 * room id and passes it to HttpUtil.upDateRoomInfo. The save button sends the typed name, the type
 * label opens a list dialog whose choice sends a type code, and the password switch sends a
 * password. setRoomInfoBean must be called before any of these actions, and only an accepted name
 * change is reported back through OnRoomInfoChangeListener.
 */
package com.ixvador.qijianghelp.trtcvoiceroom;

import android.app.Dialog;
import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ixvador.qijianghelp.bean.LiveReaultBean;
import com.ixvador.qijianghelp.bean.RoomInfoBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.uilibrary.dialog.Been.ItemBeen;
import com.ixvador.uilibrary.dialog.DialogManager;
import com.ixvador.uilibrary.dialog.listener.OnDialogClickListener;
import com.ixvador.uilibrary.dialog.listener.OnInputDialogClickListener;

import java.net.MalformedURLException;

/**
 * Acts as its own switch listener, so password toggles arrive in onCheckedChanged; the popup's
 * content comes from the layout returned by getImplLayoutId.
 */
public class RoomManger extends BottomPopupView implements CompoundButton.OnCheckedChangeListener{
       private Switch passwordSwitch ;
       private Context mContext;
       private EditText roomNameEt;
       private TextView roomTypeTv;
       private TextView saveTv;
       /**
        * Called from changeInfo after the server accepts a new name, so it must be set before the
        * save button is used.
        */
       private OnRoomInfoChangeListener listener;

    /**
     * Supplies the id that every update request carries; it must be set before the save, type or
     * password actions run, since each of them calls getId on it.
     */
    public void setRoomInfoBean(RoomInfoBean roomInfoBean) {
        this.mRoomInfoBean = roomInfoBean;
    }

    private RoomInfoBean mRoomInfoBean;

    public void setListener(OnRoomInfoChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the popup's views and attaches their handlers; it runs from onCreate after
     * super.onCreate, once the popup's content is in place.
     */
    private void initView() {
        roomNameEt = findViewById(R.id.editRoomName);
        roomTypeTv = findViewById(R.id.userNameTv);
        passwordSwitch = findViewById(R.id.switchView);
        saveTv = findViewById(R.id.saveInfo);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is neither trimmed nor checked here, so an empty field is still sent as
                // the room name.
                changeInfo(roomNameEt.getText().toString());
            }
        });
        passwordSwitch.setOnCheckedChangeListener(this);
        roomTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One map serves every item of this dialog; each choice puts its type code and
                // changeRoomInfo adds the id before sending.
                ArrayMap<String,String> map = new ArrayMap<>();
                DialogManager.getPublicListDialogBuilder(mContext)
                        .addItem(new ItemBeen("聊天", new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View view) {
                                dialog.dismiss();
                                // The label changes before the request is sent, so it shows the
                                // chosen type even if the server then rejects the change.
                                roomTypeTv.setText("聊天");
                                // Each label is paired with a fixed string sent as the type value;
                                // this first item sends "2", and the codes rise by one down the
                                // list to "8" for the last item.
                                map.put("type","2");
                                changeRoomInfo(map);
                            }
                        }))
                        .addItem(new ItemBeen("电台", new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View view) {
                                dialog.dismiss();
                                roomTypeTv.setText("电台");
                                map.put("type","3");
                                changeRoomInfo(map);
                            }
                        }))
                        .addItem(new ItemBeen("防坑踢保", new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View view) {
                                dialog.dismiss();
                                roomTypeTv.setText("防坑踢保");
                                map.put("type","4");
                                changeRoomInfo(map);
                            }
                        }))
                        .addItem(new ItemBeen("王者荣耀", new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View view) {
                                dialog.dismiss();
                                roomTypeTv.setText("王者荣耀");
                                map.put("type","5");
                                changeRoomInfo(map);
                            }
                        }))
                        .addItem(new ItemBeen("和平精英", new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View view) {
                                dialog.dismiss();
                                roomTypeTv.setText("和平精英");
                                map.put("type","6");
                                changeRoomInfo(map);
                            }
                        }))
                        .addItem(new ItemBeen("DNF", new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View view) {
                                dialog.dismiss();
                                roomTypeTv.setText("DNF");
                                map.put("type","7");
                                changeRoomInfo(map);
                            }
                        }))
                        .addItem(new ItemBeen("QQ飞车", new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View view) {
                                dialog.dismiss();
                                roomTypeTv.setText("QQ飞车");
                                map.put("type","8");
                                changeRoomInfo(map);
                            }
                        }))
                        .build()
                        .show();

            }
        });


    }

    public RoomManger(Context context) {
        super(context);
        // Kept for building the type list dialog in initView.
        this.mContext = context;
    }
    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the screen height; on a 2400-pixel tall screen the limit is 1200
        // pixels, with the cast to int dropping any fraction.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .5f);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.audio_room_manger;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the switch opens an input dialog and sends nothing until the right button
        // confirms; unchecking sends an empty password value at once.
        if (isChecked){
            DialogManager.getInputDialogBuilder(getContext())
                    .setTitle("设置房间密码")
                    .setHintTxt("输入密码")
                    .setIsInputNumber(false)
                    .setLeftListener(new OnInputDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, Context context, View view, String inputStr) {
                            // The left button only closes the dialog; no request goes out and the
                            // switch remains checked.
                            dialog.dismiss();

                        }
                    })
                    .setRightBtnTxt("确定")
                    .setRightListener(new OnInputDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, Context context, View view, String inputStr) {
                            dialog.dismiss();
                            ArrayMap<String,String> map = new ArrayMap<>();
                            // inputStr is sent unchanged, so confirming with an empty field also
                            // sends an empty password value.
                            map.put("password",inputStr);
                            changeRoomInfo(map);
                        }
                    })
                    .build()
                    .show();
        }else {
            ArrayMap<String,String> map = new ArrayMap<>();
            map.put("password","");
            changeRoomInfo(map);
        }
    }

     /**
      * Shared by the type and password paths: it adds the room id to the caller's map, so each
      * request carries the id plus one changed field, and it reports the outcome with a toast.
      * Unlike changeInfo, it notifies no listener.
      */
     private void changeRoomInfo(ArrayMap<String,String> map){
         map.put("id",String.valueOf(mRoomInfoBean.getId()));
         HttpUtil.upDateRoomInfo(map, new JsonCallback<XHResponseBean<LiveReaultBean>>() {
             @Override
             protected void onResult(XHResponseBean<LiveReaultBean> result) {
                 // Only code 200 counts as success; any other code shows the server's message
                 // instead.
                 if (result.code ==200){
                     ToastUtils.showShort("修改成功");
                 }else {
                     ToastUtils.showShort(result.message);
                 }
             }
         });
    }



    /**
     * Builds its own map with id and roomName and, on success, passes the same name to the
     * listener so the caller can update what it shows.
     */
    private void changeInfo(String roomName) {
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("id",String.valueOf(mRoomInfoBean.getId()));
        map.put("roomName",roomName);
        HttpUtil.upDateRoomInfo(map, new JsonCallback<XHResponseBean<LiveReaultBean>>() {
            @Override
            protected void onResult(XHResponseBean<LiveReaultBean> result) {
                if (result.code ==200){
                    ToastUtils.showShort("修改成功");
                    try {
                        // roomNameChange may throw MalformedURLException; it is caught and printed
                        // here, and the success toast has already been shown either way.
                        listener.roomNameChange(roomName);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtils.showShort(result.message);
                }
            }

        });

    }
 /**
  * Callback for accepted name changes; its throws clause is why changeInfo must catch
  * MalformedURLException.
  */
 public interface OnRoomInfoChangeListener{
        void roomNameChange(String roomName) throws MalformedURLException;
 }
}
