/*
 * Gender picker built with data binding. The two-argument constructor inflates the layout and
 * ticks the box matching isMale. A tap on either row ticks only that row, reports the choice
 * through the listener and closes the dialog. The other two constructors inflate nothing and wire
 * no clicks. setOnClickListener must be called before a row is tapped, since onClick calls the
 * listener directly.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.databinding.DialogChooseGenderBinding;

public class NewSexDialog extends BaseDialog implements View.OnClickListener{
	private Context context;
	public OnClickListener listener;
	private DialogChooseGenderBinding binding;

	public NewSexDialog(Context context , boolean isMale) {
		super(context);
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_gender, null, false);
		setContentView(binding.getRoot());
		this.context = context;
		binding.rlMale.setOnClickListener(this);
		binding.rlFemale.setOnClickListener(this);
		if (isMale){
			binding.cbMale.setChecked(true);
		}else {
			binding.cbFemale.setChecked(true);
		}
	}

	public NewSexDialog(Context context) {
		super(context);
	}

	public NewSexDialog(Context context, int fullWindow) {
		super(context, fullWindow);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.rl_male:
				binding.cbMale.setChecked(true);
				binding.cbFemale.setChecked(false);
				listener.onMaleClick();
				dismiss();
				break;
			case R.id.rl_female:
				binding.cbMale.setChecked(false);
				binding.cbFemale.setChecked(true);
				listener.onFemaleClick();
				dismiss();
				break;
		}
	}

	public void setOnClickListener(OnClickListener listener){
		this.listener = listener;
	}

	/**
	 * b controls only touch-outside cancelling; back-key cancelling always stays on because
	 * setCancelable always receives true.
	 */
	public void isCancelable(boolean b) {
		setCanceledOnTouchOutside(b);
		setCancelable(true);
	}

	public interface OnClickListener{
		void onMaleClick();
		void onFemaleClick();
	}
}
