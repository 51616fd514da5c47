/*
 * Fills one row of a platform picker. An entry whose logo URL is empty is the "选择平台" placeholder
 * and gets a white circle border and a bundled icon. Any other entry loads its logo from the URL
 * through Netroid. The image view is then tagged with the row position.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.MonitorPlatformDto;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class ProductChoseConfigAdapter extends CommonAdapter<MonitorPlatformDto> {

    public ProductChoseConfigAdapter(Context context, List<MonitorPlatformDto> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MonitorPlatformDto monitorPlatformDto, int position) throws Exception {
        if (monitorPlatformDto != null) {
            // getPlatformLogoUrl() is dereferenced directly, so it must not be null. An empty
            // string selects the placeholder branch.
            if (monitorPlatformDto.getPlatformLogoUrl().length() <= 0) {//如果是"选择平台"
                ((LinearLayout) holder.getView(R.id.lvChoseBorder)).setBackgroundResource(R.drawable.platform_logo_stroke_white_circle);
                ((SimpleDraweeView) holder.getView(R.id.platform_img)).setImageResource(R.mipmap.tuijian_cpsx_xzpt);
            } else {
                // Netroid loads the logo into the same SimpleDraweeView that the placeholder
                // branch fills with the bundled icon.
                Netroid.getInstance(mContext).displayDraweeView(monitorPlatformDto.getPlatformLogoUrl(), (SimpleDraweeView) holder.getView(R.id.platform_img));
            }

            // The tag holds the row's position, so code that later reads it from the image view
            // can map the view back to its list item.
            holder.getView(R.id.platform_img).setTag(position);
        }
    }
}
