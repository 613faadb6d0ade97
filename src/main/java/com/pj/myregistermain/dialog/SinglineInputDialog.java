/*
 * A BaseDialog with a single text field, a clear button, and confirm and cancel buttons. The three
 * constructors inflate the same layout: one pre-fills text with the cursor at its end, one sets
 * only a hint, and one leaves the field empty. Confirm passes the field to the listener set with
 * setOnClickListener and leaves the dialog open, while cancel dismisses it.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;

import com.pj.myregistermain.R;
import com.pj.myregistermain.databinding.DialogSinglineInputBinding;

public class SinglineInputDialog extends BaseDialog implements View.OnClickListener {

    private DialogSinglineInputBinding binding;

    private OnClickListener listener;

    private Context context;

    public SinglineInputDialog(Context context, String input){
        super(context);

        this.context = context;

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_singline_input, null, false);

        setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(this);

        binding.btnConfirm.setOnClickListener(this);

        binding.ibDelete.setOnClickListener(this);

        binding.etInput.setText(input);

        // Puts the cursor after the pre-filled text. input must not be null, since its length is
        // read here.
        binding.etInput.setSelection(input.length());
    }

    public SinglineInputDialog(Context context, String input, String hint){
        super(context);

        this.context = context;

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_singline_input, null, false);

        setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(this);

        binding.btnConfirm.setOnClickListener(this);

        binding.ibDelete.setOnClickListener(this);

        binding.etInput.setHint(hint);
    }


    public SinglineInputDialog(Context context) {
        super(context);

        this.context = context;

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_singline_input, null, false);

        setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(this);

        binding.btnConfirm.setOnClickListener(this);

        binding.ibDelete.setOnClickListener(this);
    }

    /**
     * Callback for the confirm button. It receives the EditText itself, so the caller reads,
     * checks or clears the text.
     */
    public interface OnClickListener{

        void onConfirm(EditText view);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.btn_confirm:

                // A listener must be set with setOnClickListener before confirm is pressed.
                listener.onConfirm(binding.etInput);

                 break;

            case R.id.ib_delete:

                // Clears the field; the dialog stays open.
                binding.etInput.setText(null);

                break;

            case R.id.btn_cancel:

                dismiss();

                break;

        }

    }

    public void setOnClickListener(SinglineInputDialog.OnClickListener listener){

        this.listener = listener;

    }

    /**
     * Only outside-touch dismissal follows the argument; back-key cancelling is set to true
     * whatever is passed.
     */
    public void isCancelable(boolean cancelable){

        setCanceledOnTouchOutside(cancelable);

        setCancelable(true);

    }

}
