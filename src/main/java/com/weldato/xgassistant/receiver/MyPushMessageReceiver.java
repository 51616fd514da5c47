/*
 * Turns a push message broadcast into a parsed BmobPushData, hands it to each listener in the
 * static pushMessageList, then posts a system notification that opens MessageActivity when tapped.
 * Parsing, listener calls and the notification run in that order in one onReceive call. The
 * notification id is the message id, so a later push with the same id replaces the earlier
 * notification. If the JSON cannot be read, no listener is called and no notification is posted.
 */
package com.weldato.xgassistant.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.bmob.push.PushConstants;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.activity.account.MessageActivity;
import com.weldato.xgassistant.dto.pushmessage.BmobPushData;
import com.weldato.xgassistant.interfacecallback.IPushMessage;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

public class MyPushMessageReceiver extends BroadcastReceiver
{

    private static final String TAG = "MyPushMessageReceiver";
    /**
     * Listeners are called in list order for every parsed push; the list is static, so entries
     * stay registered across receiver instances until something removes them.
     */
    public static List<IPushMessage> pushMessageList = new ArrayList<IPushMessage>();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Only the ACTION_MESSAGE broadcast is handled; any other action leaves onReceive with no
        // effect.
        if(intent.getAction().equals(PushConstants.ACTION_MESSAGE))
        {
            if(intent.getAction().equals(PushConstants.ACTION_MESSAGE))
            {
                // The payload arrives as a JSON string in the EXTRA_PUSH_MESSAGE_STRING extra.
                String jsonString = intent.getStringExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING);
                BmobPushData data = null;
                try
                {
                    // If readValue throws, data stays null, which skips both the listener loop and
                    // the notification below.
                    data = HttpUtil.JACKSON_MAPPER.readValue(jsonString, BmobPushData.class);
                    for(IPushMessage pushMessage:pushMessageList)
                    {
                        // Each listener call is caught on its own, so one throwing listener does
                        // not stop later listeners or the notification.
                        try
                        {
                            pushMessage.onPushMessage(data);
                        }
                        catch(Exception e)
                        {
                        }
                    }
                }
                catch(JsonParseException e)
                {
                    e.printStackTrace();
                }
                catch(JsonMappingException e)
                {
                    e.printStackTrace();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }

                if(data != null)
                {
                    // Using the message id as the notify id means two pushes with different ids
                    // give two notifications, and a repeated id overwrites the earlier one.
                    int notifyId = data.getMessageId();
                    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

                    Notification notification = new Notification(R.mipmap.xigua_logo, "西瓜理财", System.currentTimeMillis()); // 创建Notification，指定图标，Tickert文字，发送时间
                    Intent intt = new Intent(context, MessageActivity.class);
                    // FLAG_UPDATE_CURRENT keeps the pending intent of earlier notifications valid.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intt, PendingIntent.FLAG_UPDATE_CURRENT);
                    notification.setLatestEventInfo(context, "西瓜理财", data.getAlert(), pendingIntent); // 指定内容意图

                    notificationManager.notify(notifyId, notification); // 显示消息
                }
            }
        }
    }

    /**
     * Builds a two-entry back stack: MainActivity as the root of a restarted task, then
     * MessageActivity on top, so Back from messages lands on the main screen when started as a
     * stack.
     */
    Intent[] makeIntentStack(Context context)
    {
        Intent[] intents = new Intent[2];

        intents[0] =
        Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        intents[1] = new Intent(context, MessageActivity.class);
        return intents;
    }
}
