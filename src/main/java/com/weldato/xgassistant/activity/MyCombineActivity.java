/*
 * Hosts two fragments that are switched through the base class's switch buttons, and opens
 * NewProductActivity from the "operate" button. initView adds the hold fragment and then the exit
 * fragment to fragmentList before calling initSwitchButton(1).
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.mycombine.ExitFragment;
import com.weldato.xgassistant.mycombine.HoldFragment;

public class MyCombineActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    public void initView() {
        super.initView();
        this.setContentView(R.layout.activity_asset_my_combine);
        Button operate = (Button) findViewById(R.id.operate);
        operate.setOnClickListener(this);

        // The order of adding sets each fragment's position in fragmentList: hold first, exit
        // second.
        fragmentList.add(HoldFragment.instantiation(1));
        fragmentList.add(ExitFragment.instantiation(2));
        this.initSwitchButton(1);
    }

	@Override
	public void onClick(View v) {
		// There is only one case, so the missing break has no effect.
		switch (v.getId()){
		case R.id.operate:
			Intent intent = new Intent(context, NewProductActivity.class);
			startActivity(intent);
		}
	}

}
