package com.brivivo.angkas.common.base;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * binding is set in setViewBinding, from onCreateView, and is null before that and after the view
 * is destroyed. The listener hears every dismissal.
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {

	protected VB binding;

	private Listener listener;

	public Listener getListener() {
		return listener;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public abstract void bind();

	/**
	 * Returns the root for onCreateView. bind() runs only after binding is assigned.
	 */
	@NonNull
	protected View setViewBinding(@NonNull VB binding) {
		this.binding = binding;
		bind();
		return binding.getRoot();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		if (listener != null) {
			listener.onDismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	public interface Listener {
		void onDismiss();
	}
}
