package com.wellebex.winner.application.hsactivity.base.watcher;

import com.wellebex.winner.application.hsactivity.base.widget.TextInputListener;
import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.application.hsactivity.base.listener.KeyInputListener;

/**
 * Text watcher of a code, account or number input. It keeps the text to what its type allows (type
 * 1: digits; 3: letters and digits; any other: a decimal number) and to the maximum length (none
 * when not positive), then tells its listeners: each change goes to the input watcher, the
 * code-changed and code-input listeners, and a text that reaches the full length goes to the
 * branch listener and the market callback.
 */
public class BranchSelectionCallback implements TextWatcher {

	public static final int TYPE_DIGITS = 1;
	public static final int TYPE_ACCOUNT = 3;

	public interface StockCodeChangedListener {
		void onStockCodeChanged();
	}

	public interface NeedUpdateMarketCallback {
		void needUpdateMarket(String marketCode);
	}

	public interface OnBranchListener {
		void onSucceed(int function, CharSequence seq);
	}

	public interface OnCodeInputListener {
		void onInput(CharSequence seq);
	}

	private final int type;
	private int maxLength;
	private boolean adjusting;

	private InputWatcher inputWatcher;
	private KeyInputListener keyInputListener;
	private TextInputListener textInputListener;
	private StockCodeChangedListener stockCodeChangedListener;
	private NeedUpdateMarketCallback needUpdateMarketCallback;
	private OnBranchListener onBranchListener;
	private OnCodeInputListener onCodeInputListener;

	public BranchSelectionCallback(int type, int maxLength) {
		this.type = type;
		this.maxLength = maxLength;
	}

	public void setInputWatcher(InputWatcher watcher) {
		this.inputWatcher = watcher;
	}

	public void setListener(InputWatcher watcher) {
		setInputWatcher(watcher);
	}

	/** Hears the text typed (before the input watcher hears the change). */
	public void setListener(TextInputListener listener) {
		this.textInputListener = listener;
	}

	public void setCallback(InputWatcher watcher) {
		setInputWatcher(watcher);
	}

	public void setInputListener(InputWatcher watcher) {
		setInputWatcher(watcher);
	}

	public void setWatcher(InputWatcher watcher) {
		setInputWatcher(watcher);
	}

	public void setKeyInputListener(KeyInputListener listener) {
		this.keyInputListener = listener;
	}

	public void setStockCodeChangedListener(StockCodeChangedListener listener) {
		this.stockCodeChangedListener = listener;
	}

	public void setNeedUpdateMarketCallback(NeedUpdateMarketCallback callback) {
		this.needUpdateMarketCallback = callback;
	}

	public void setOnBranchListener(OnBranchListener listener) {
		this.onBranchListener = listener;
	}

	public void setOnCodeInputListener(OnCodeInputListener listener) {
		this.onCodeInputListener = listener;
	}

	/**
	 * The chosen account type sets how long its account number is.
	 */
	public void onAccountTypeSelected(int maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!adjusting && count > 0 && keyInputListener != null) {
			keyInputListener.onKeyInput(s.subSequence(start, start + count));
		}
		if (!adjusting && count > 0 && textInputListener != null) {
			textInputListener.onTextInput(s.subSequence(start, start + count));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (adjusting) {
			return;
		}
		String text = s.toString();
		String allowed = filter(text);
		if (!allowed.equals(text)) {
			adjusting = true;
			s.replace(0, s.length(), allowed);
			adjusting = false;
		}
		if (inputWatcher != null) {
			inputWatcher.onTextChanged(allowed);
		}
		if (stockCodeChangedListener != null) {
			stockCodeChangedListener.onStockCodeChanged();
		}
		if (onCodeInputListener != null) {
			onCodeInputListener.onInput(allowed);
		}
		if (maxLength > 0 && allowed.length() == maxLength) {
			if (onBranchListener != null) {
				onBranchListener.onSucceed(type, allowed);
			}
			if (needUpdateMarketCallback != null) {
				needUpdateMarketCallback.needUpdateMarket(allowed);
			}
		}
	}

	/**
	 * The text with the characters the type does not allow dropped, cut to the maximum length.
	 */
	String filter(String text) {
		StringBuilder sb = new StringBuilder();
		boolean dot = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			boolean ok;
			if (type == TYPE_DIGITS) {
				ok = c >= '0' && c <= '9';
			} else if (type == TYPE_ACCOUNT) {
				ok = c < 128 && Character.isLetterOrDigit(c);
			} else if (c == '.') {
				ok = !dot;
				dot = true;
			} else {
				ok = c >= '0' && c <= '9';
			}
			if (ok) {
				sb.append(c);
			}
		}
		if (maxLength > 0 && sb.length() > maxLength) {
			sb.setLength(maxLength);
		}
		return sb.toString();
	}
}
