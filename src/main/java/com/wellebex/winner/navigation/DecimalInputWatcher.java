/*
 * Normalizes a decimal amount as it is typed by rewriting the EditText from onTextChanged; the
 * other two callbacks do nothing.
 */
package com.wellebex.winner.navigation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class DecimalInputWatcher implements TextWatcher {
	final EditText editText;

	DecimalInputWatcher(EditText editText) {
		this.editText = editText;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 小数点后最多保留两位
		if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".")) > 2) {
			s = s.toString().subSequence(0,
					s.toString().indexOf(".") + 3);
			editText.setText(s);
			editText.setSelection(s.length());
		}

		// 一旦发现s第一个数字为.，快速将它变为0.xx
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			editText.setText(s);
			editText.setSelection(2);
		}

		// 去掉整数部分多余的前导0
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			// '05' becomes '5', but '0.5' is kept because its second character is the point.
			if (!s.toString().substring(1, 2).equals(".")) {
				editText.setText(s.subSequence(1, s.length()));
				editText.setSelection(1);
			}
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
	}
}
