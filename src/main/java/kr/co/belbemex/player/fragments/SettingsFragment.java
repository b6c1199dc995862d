/*
 * Settings screen: shows the app version, the download directory path and its usable space, and
 * ties each switch to a ConfigurationManager flag. Unlike the other fragments it builds a new
 * binding on every onCreateView, so each new view reads the stored values afresh.
 */
package kr.co.belbemex.player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.intent.SolahIntent;

import java.io.File;
import java.util.function.Consumer;

import kr.co.belbemex.player.BuildConfig;
import kr.co.belbemex.player.databinding.FragmentSettingsBinding;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentFileManager;
import kr.ixtevio.lib.zoneplayer.util.ConfigurationManager;

/**
 * Shows the version and the download storage, and keeps each switch in step with its
 * ConfigurationManager flag.
 */
public class SettingsFragment extends SolahFragment {

	public static SolahIntent build(SolahActivity solahActivity) {
		return new SolahIntent(solahActivity, SettingsFragment.class);
	}

	public SettingsFragment(SolahActivity solahActivity) {
		super(solahActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Context context = getSolahActivity();
		FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);
		File dir = ContentFileManager.getInstance(context).getDownloadDir();

		binding.tvVersion.setText(BuildConfig.VERSION_NAME);
		binding.tvStorage.setText(dir.getAbsolutePath());
		// Usable bytes on the download directory's volume, formatted for display; getUsableSpace
		// gives 0 when the path names no volume.
		binding.tvAvailSize.setText(Formatter.formatFileSize(context, dir.getUsableSpace()));

		// Each switch starts from the stored flag and writes the flag back on every toggle;
		// nothing is saved on leaving the screen.
		bindSwitch(binding.swUseData, ConfigurationManager.getAllowDataNetwork(context), on -> ConfigurationManager.setAllowDataNetwork(context, on));
		bindSwitch(binding.swMiracastAllow, ConfigurationManager.getAllowMiracast(context), on -> ConfigurationManager.setAllowMiracast(context, on));
		bindSwitch(binding.swCaptureAllow, ConfigurationManager.getAllowCapture(context), on -> ConfigurationManager.setAllowCapture(context, on));
		bindSwitch(binding.swAutoLogin, ConfigurationManager.getAutoLogin(context), on -> ConfigurationManager.setAutoLogin(context, on));
		bindSwitch(binding.swDebug, ConfigurationManager.getDebug(context), on -> ConfigurationManager.setDebug(context, on));
		bindSwitch(binding.swDrmAuthOk, ConfigurationManager.getDrmAuthOk(context), on -> ConfigurationManager.setDrmAuthOk(context, on));
		bindSwitch(binding.swPlayRate4x, ConfigurationManager.getPlayRate4x(context), on -> ConfigurationManager.setPlayRate4x(context, on));

		return binding.getRoot();
	}

	/**
	 * The checked state is set before the listener is attached, so loading the stored value does
	 * not write it straight back; every later change, by the user or by code, is saved.
	 */
	private static void bindSwitch(CompoundButton sw, boolean checked, Consumer<Boolean> save) {
		sw.setChecked(checked);
		sw.setOnCheckedChangeListener((buttonView, isChecked) -> save.accept(isChecked));
	}
}
