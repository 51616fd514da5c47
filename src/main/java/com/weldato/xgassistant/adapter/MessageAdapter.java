/*
 * Backs a message list that can switch into an edit mode where each row carries a checkbox for
 * deletion. getView builds one row per position and caches the view and its holder in two maps
 * keyed by position, so later calls return that same view and ignore the one offered for reuse.
 * changeChecked toggles a built row's checkbox and keeps three selection lists in step: checked
 * IDs, checked items, and checked IDs of unread messages. onStatus, called through
 * ICheckImgVisibleAndGone, shows or hides the checkboxes on every cached row, and for modes 2 to 4
 * it also empties the selection lists.
 */
package com.weldato.xgassistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.MessageHolder;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.interfacecallback.ICheckImgVisibleAndGone;
import com.weldato.xgassistant.model.response.MemberMessageCacheVO;
import com.weldato.xgassistant.ui.badgeview.BGABadgeLinearLayout;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseAdapter implements ICheckImgVisibleAndGone{
	public static final String TAG="MessageAdapter";
	private Context mContext;

	/**
	 * Row views keyed by list position, filled only in getView; refresh does not clear it, so a
	 * position keeps its first view and only that view's contents are rebound.
	 */
	private Map<Integer, View> viewMap;
	private List<MemberMessageCacheVO> memberMessageCacheVOList;
	/**
	 * Holders keyed by the same positions as viewMap; changeChecked and onStatus reach rows only
	 * through this map, so a row getView has never built cannot be checked.
	 */
	private Map<Integer,MessageHolder> messageHolderMap;

	/**
	 * Mode read by getView when it first builds a row: 1 shows the checkbox column and any other
	 * value hides it; onStatus never writes this field.
	 */
	private int status;
	/**确认删除时已删除的消息ID**/
	private List<Integer> checkList;
	
	/**确认删除时删除的未读消息的ID**/
	private List<Integer> checkUnReadList;
	
	/**确认删除时已删除的消息item**/
	private List<MemberMessageCacheVO> checkMemberMessageCacheVOList;
	
	/**
	 * Each getter returns the field itself, so the caller sees the adapter's current selection and
	 * any change it makes is shared.
	 */
	public List<Integer> getCheckUnReadList() {
		return checkUnReadList;
	}

	/**编辑模式**/
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * All selection lists start empty; dataList is stored as given, not copied.
	 */
	public MessageAdapter(Context context, List<MemberMessageCacheVO> dataList) {
		mContext = context;
		memberMessageCacheVOList = dataList;
		messageHolderMap=new HashMap<Integer, MessageHolder>();
		viewMap = new HashMap<Integer, View>();
		checkList = new ArrayList<Integer>();
		checkUnReadList = new ArrayList<Integer>();
		checkMemberMessageCacheVOList = new ArrayList<MemberMessageCacheVO>();
		Class<Hack> c = Hack.class;
	}

	/**
	 * 刷新
	 * @param dataList
	 */
	public void refresh(List<MemberMessageCacheVO> dataList){
		// A null list is ignored, leaving the current data and rows in place.
		if (dataList!=null) {
			memberMessageCacheVOList = dataList;
			this.notifyDataSetChanged();
		}
	}

	/**确认删除时已删除的消息ID**/
	public List<Integer> getCheckList() {
		return checkList;
	}

	/**确认删除时已删除的消息item**/
	public List<MemberMessageCacheVO> getCheckMemberMessageCacheVOList() {
		return checkMemberMessageCacheVOList;
	}

	/**所有消息item集合**/
	public List<MemberMessageCacheVO> getMemberMessageCacheVOList() {
		return memberMessageCacheVOList;
	}

	@Override
    public int getCount() {
		return memberMessageCacheVOList.size();
	}

	@Override
	public Object getItem(int position) {
		return memberMessageCacheVOList.get(position);
	}

	/**
	 * Returns the first item whose message ID equals the argument, or null if none does; the
	 * argument is matched against getMessageId, not used as an index.
	 */
	public Object getItemById(int position){
		for (int i = 0; i < memberMessageCacheVOList.size(); i++) {
			if (memberMessageCacheVOList.get(i).getMessageId()==position) {
				return memberMessageCacheVOList.get(i);
			}
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item ID.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View paramView, ViewGroup paramViewGroup) {

		View convertView;
		final MessageHolder holder;

		// The first call for a position inflates a row, wires its holder and caches both; every
		// later call for that position takes the cached row.
		if (viewMap.get(position) == null) {
			holder = new MessageHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_message_item, null, false);
			holder.linearLayoutBadgeTarget = (BGABadgeLinearLayout)convertView.findViewById(R.id.badge_target_view);
			holder.ivMessage = (SimpleDraweeView) convertView.findViewById(R.id.message_img);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
			holder.tvDate = (TextView) convertView.findViewById(R.id.date);
			holder.check_img_layout = (LinearLayout) convertView.findViewById(R.id.check_img_layout);
			holder.ivCheck = (ImageView) convertView.findViewById(R.id.check_img);
			// Only a newly built row takes its checkbox visibility from status; cached rows keep
			// whatever onStatus last set.
			switch (status) {
				case 1:
					holder.check_img_layout.setVisibility(View.VISIBLE);
					break;
				default:
					holder.check_img_layout.setVisibility(View.GONE);
					break;
			}
			messageHolderMap.put(position,holder);
			convertView.setTag(holder);
			viewMap.put(position, convertView);
		} else {
			convertView = viewMap.get(position);
			holder = (MessageHolder) convertView.getTag();
		}
		// Content is rebound on every call, for new and cached rows alike.
		MemberMessageCacheVO bean = (MemberMessageCacheVO) getItem(position);
		if (bean != null){
			holder.ivMessage.setBackgroundResource(BitmapUtil.getMemberMessageTypeImgSourceID(bean.getMessageType()));
			
			holder.tvTitle.setText(Utils.toShortString(bean.getTitle(), 18));
			// A date that fails to format is logged and skipped, so the date view keeps its
			// previous text.
			try {  
				holder.tvDate.setText(DateUtil.DisplayDateTime(bean.getPublishTime()));
			} catch (Exception e) {
				e.printStackTrace();
			} 
			// Unread messages get a dot badge; read ones have it hidden, which also removes a dot
			// left from an earlier bind.
			if (!bean.isRead()) {
				holder.linearLayoutBadgeTarget.showCirclePointBadge();
			}else {
				holder.linearLayoutBadgeTarget.hiddenBadge();
			}
		}
		return convertView;
	}
	
	
	/**
	 * change check status
	 */
	public void changeChecked(int position) {
		  // Looks for a built row at position; if there is none, nothing changes. When one is
		  // found, position also indexes the data list, so it must be in range.
		  for(Map.Entry<Integer, MessageHolder> keyValue:messageHolderMap.entrySet())
		  {
			 if (keyValue.getKey() == position) {

				 int messageID = memberMessageCacheVOList.get(position).getMessageId();

				 // Unchecking removes the ID from checkUnReadList when the message is unread, and
				 // from checkList and the item list in every case.
				 if (keyValue.getValue().isCheck) {
					 keyValue.getValue().ivCheck.setImageResource(R.mipmap.check_small_off);
					 keyValue.getValue().isCheck = false;

					 if (!memberMessageCacheVOList.get(position).isRead()) {

						 removeRead(messageID);

					 }

					 remove(messageID);

				 } else {
					 // Checking adds the ID to checkUnReadList only if the message is unread and
					 // the ID is not there yet, and adds it with its item to checkList only if
					 // absent, so checking twice adds no duplicates.
					 keyValue.getValue().ivCheck.setImageResource(R.mipmap.check_small_on);
					 keyValue.getValue().isCheck = true;

					 if (!isReadExist(messageID)) {
						 if (!memberMessageCacheVOList.get(position).isRead()) {
							 checkUnReadList.add(messageID);
						 }
					 }

					 if (!isExist(messageID)) {
						 checkList.add(messageID);
						 checkMemberMessageCacheVOList.add(memberMessageCacheVOList.get(position));
					 }

				 }
				 // Map keys are unique, so the loop stops at the one match.
				 break;
			}
		}
   }


	/**
	 * 判断要删除时已删除的是否存在
	 * @param messageID
	 * @return
	 */
	private boolean isExist(int messageID) {
		return checkList.contains(messageID) ;
	}

	/**
	 * 判断要删除时删除的未读消息的ID是否存在
	 * @param messageID
	 * @return
	 */
	private boolean isReadExist(int messageID){
		return checkUnReadList.contains(messageID);
	}

	/**
	 * 删除
	 * @param messageID
	 */
	private void remove(int messageID) {

		// Scans from the end and removes only one matching entry per list; the guards in
		// changeChecked add at most one entry per ID.
		for (int i = checkList.size() - 1; i >= 0; i--) {

			if (checkList.get(i) == messageID) {
				checkList.remove(i);
				break ;
			}
		}

		for (int i = checkMemberMessageCacheVOList.size() - 1; i >= 0; i--) {
			if (checkMemberMessageCacheVOList.get(i).getMessageId() == messageID) {
				checkMemberMessageCacheVOList.remove(i);
				break ;
			}
		}

	}

	/**
	 * 删除未读消息ID
	 * @param messageID
	 */
	private void removeRead(int messageID) {
		// Same single-entry removal as remove, applied to the unread list.
		for (int i = checkUnReadList.size() - 1; i >= 0; i--) {
			if (checkUnReadList.get(i) == messageID) {
				checkUnReadList.remove(i);
				break ;
			}
		}
	}

	/**
	 * 接口回调，根据编辑模式或其他模式显示item 的左侧复选框
	 * @param status
	 */
	@Override
	public void onStatus(int status) {
		// Mode 1 shows every cached checkbox and resets it to off but keeps the selection lists.
		// Modes 2, 3 and 4 empty the lists, then hide and reset the checkboxes. Any other value
		// does nothing.
		switch (status) {
			case 1:
				//根据模式判断是否显示复选框
				for(Map.Entry<Integer, MessageHolder> keyValue:messageHolderMap.entrySet()) {
					keyValue.getValue().check_img_layout.setVisibility(View.VISIBLE);
					keyValue.getValue().ivCheck.setImageResource(R.mipmap.check_small_off);
					keyValue.getValue().isCheck = false;
				}
				// Tells the attached list its data is invalid so it redraws its rows through
				// getView.
				notifyDataSetInvalidated();
				break;
			
			case 2:

				//清空集合，ViewHolder 刷新
				checkList.clear();
				checkMemberMessageCacheVOList.clear();
				checkUnReadList.clear();
				
				for(Map.Entry<Integer, MessageHolder> keyValue:messageHolderMap.entrySet())
				{
					keyValue.getValue().check_img_layout.setVisibility(View.GONE);
					keyValue.getValue().ivCheck.setImageResource(R.mipmap.check_small_off);
					keyValue.getValue().isCheck = false;
				}
				notifyDataSetInvalidated();
				break;
				case 3:

					//清空集合，ViewHolder 刷新
					checkList.clear();
					checkMemberMessageCacheVOList.clear();
					checkUnReadList.clear();

					for(Map.Entry<Integer, MessageHolder> keyValue:messageHolderMap.entrySet())
					{
						keyValue.getValue().check_img_layout.setVisibility(View.GONE);
						keyValue.getValue().ivCheck.setImageResource(R.mipmap.check_small_off);
						keyValue.getValue().isCheck = false;
					}
					notifyDataSetInvalidated();
					break;
			case 4:

				//清空集合，ViewHolder 刷新
				checkList.clear();
				checkMemberMessageCacheVOList.clear();
				checkUnReadList.clear();

				for(Map.Entry<Integer, MessageHolder> keyValue:messageHolderMap.entrySet())
				{
					keyValue.getValue().check_img_layout.setVisibility(View.GONE);
					keyValue.getValue().ivCheck.setImageResource(R.mipmap.check_small_off);
					keyValue.getValue().isCheck = false;
				}
				notifyDataSetInvalidated();
				break;
			default:
				break;
		}
	}


}
