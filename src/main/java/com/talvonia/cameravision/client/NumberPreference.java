package com.talvonia.cameravision.client;

import android.content.Context;
import android.preference.EditTextPreference;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Text preference that stores its value as the number CameraVisionSettingsManager reads: a float
 * when its input type allows decimals, else an int.
 */
public class NumberPreference extends EditTextPreference {

	public NumberPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isDecimal() {
		return (getEditText().getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0;
	}

	@Override
	protected boolean persistString(String value) {
		return isDecimal() ? persistFloat(Float.parseFloat(value)) : persistInt(Integer.parseInt(value));
	}

	@Override
	protected String getPersistedString(String defaultReturnValue) {
		if (!getSharedPreferences().contains(getKey())) {
			return defaultReturnValue;
		}
		return isDecimal() ? Float.toString(getPersistedFloat(0)) : Integer.toString(getPersistedInt(0));
	}
}
