package com.brivarel.headshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriPermission;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.externalstorage.ExternalStorageProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SftoolActivityTest {
	
	private static final String STORAGE = "/storage/emulated/0/";
	private static final String CONFIG = "Android/data/com.dts.freefiremax/files/config";
	private static final String HDGUN = "Android/data/com.dts.freefiremax/files/hdgun";
	private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	
	private SftoolActivity launch() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE_PERMISSIONS);
		return Robolectric.buildActivity(SftoolActivity.class).setup().get();
	}
	
	/** The device's storage, served by the documents provider stand-in, with both game folders when asked. */
	private File storage(boolean _withFolders) throws Exception {
		File root = temp.newFolder("storage");
		if (_withFolders) {
			assertTrue(new File(root, CONFIG).mkdirs() && new File(root, HDGUN).mkdirs());
		}
		ExternalStorageProvider.register(root);
		return root;
	}
	
	/** Takes every activity the screen started since the last call. */
	private static List<ShadowActivity.IntentForResult> started(Activity _activity) {
		List<ShadowActivity.IntentForResult> all = new ArrayList<>();
		ShadowActivity.IntentForResult next;
		while ((next = shadowOf(_activity).getNextStartedActivityForResult()) != null) {
			all.add(next);
		}
		return all;
	}
	
	private static int folderRequests(Activity _activity) {
		int n = 0;
		for (ShadowActivity.IntentForResult started : started(_activity)) {
			if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(started.intent.getAction()) && started.requestCode == 43) {
				n++;
			}
		}
		return n;
	}
	
	private static String read(File _file) throws Exception {
		return new String(Files.readAllBytes(_file.toPath()), "UTF-8");
	}
	
	private static void click(Activity _activity, int _id) {
		_activity.findViewById(_id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void deniedStorageIsAskedForAndScreenStyledOnAnswer() {
		SftoolActivity activity = Robolectric.buildActivity(SftoolActivity.class).setup().get();
		assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals(List.of(STORAGE_PERMISSIONS), List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
		assertFalse(((LinearLayout) activity.findViewById(R.id.linear4)).getBackground() instanceof GradientDrawable);
		
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE_PERMISSIONS);
		activity.onRequestPermissionsResult(1000, STORAGE_PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertTrue(((LinearLayout) activity.findViewById(R.id.linear4)).getBackground() instanceof GradientDrawable);
		assertEquals(2, folderRequests(activity));
	}
	
	@Test
	public void allowedStorageStylesAtOnceAndAsksForBothFoldersOnlyWhenUnreachable() throws Exception {
		SftoolActivity activity = launch();
		ImageView picture = activity.findViewById(R.id.imageview2);
		assertEquals(R.drawable.icon, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals(2, folderRequests(activity));
		
		storage(true);
		assertEquals(0, folderRequests(launch()));
	}
	
	@Test
	public void downloadPackShowsItAfterSixSeconds() throws Exception {
		SftoolActivity activity = launch();
		click(activity, R.id.button5);
		assertEquals("DOWNLOADING PACK....", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		
		Thread.sleep(6500);
		shadowOf(Looper.getMainLooper()).idle();
		EditText pack = activity.findViewById(R.id.edittext1);
		assertEquals("DOWNLOAD COMPLETE \u2705", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("VIP PACK_2", pack.getText().toString());
		assertEquals(0xFF2962FF, pack.getCurrentTextColor());
		assertEquals(R.drawable.ffg, shadowOf(((ImageView) activity.findViewById(R.id.imageview2)).getDrawable()).getCreatedFromResId());
	}
	
	@Test
	public void downloadPackOfflineOnlyWarns() {
		SftoolActivity activity = launch();
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(activity, R.id.button4);
		assertEquals("No Internet connection...", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("", ((EditText) activity.findViewById(R.id.edittext1)).getText().toString());
	}
	
	@Test
	public void channelButtonOpensTheChannel() {
		SftoolActivity activity = launch();
		started(activity);
		click(activity, R.id.button1);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://youtube.com/channel/UC0000000000000000000000", view.getDataString());
	}
	
	@Test
	public void gameButtonLaunchesTheGameOnceInstalled() {
		SftoolActivity activity = launch();
		shadowOf(activity).clearNextStartedActivities();
		click(activity, R.id.button7);
		assertNull(shadowOf(activity).getNextStartedActivity());
		
		PackageInfo game = new PackageInfo();
		game.packageName = "com.dts.freefiremax";
		ComponentName main = new ComponentName(game.packageName, game.packageName + ".MainActivity");
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(packageManager).installPackage(game);
		shadowOf(packageManager).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(packageManager).addIntentFilterForActivity(main, launcher);
		click(activity, R.id.button7);
		assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
	}
	
	@Test
	public void pickedFolderIsKeptAndStorageRootIsAskedAgain() throws Exception {
		storage(false);
		SftoolActivity activity = launch();
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		started(activity);
		Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(folder));
		UriPermission kept = activity.getContentResolver().getPersistedUriPermissions().get(0);
		assertEquals(folder, kept.getUri());
		assertTrue(kept.isReadPermission() && kept.isWritePermission());
		
		Uri root = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A");
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(root));
		assertEquals("\u26d4", ShadowToast.getTextOfLatestToast());
		assertEquals(1, folderRequests(activity));
		assertEquals(1, activity.getContentResolver().getPersistedUriPermissions().size());
	}
	
	@Test
	public void applyPackReplacesTheFilesOfBothFolders() throws Exception {
		File root = storage(true);
		Files.write(new File(root, CONFIG + "/settings.cfg").toPath(), "old".getBytes());
		SftoolActivity activity = launch();
		((EditText) activity.findViewById(R.id.edittext1)).setText("VIP PACK_1");
		click(activity, R.id.button2);
		
		assertEquals(2, new File(root, CONFIG).list().length);
		assertEquals("VIP PACK_1 settings\n", read(new File(root, CONFIG + "/settings.cfg")));
		assertEquals("VIP PACK_1 sensitivity\n", read(new File(root, CONFIG + "/sensitivity.cfg")));
		assertEquals(List.of("hdgun.cfg"), List.of(new File(root, HDGUN).list()));
		assertEquals("VIP PACK_1 hd gun\n", read(new File(root, HDGUN + "/hdgun.cfg")));
		assertTrue(ShadowToast.showedToast("success \u2714\ufe0f \u0646\u062c\u0627\u062d "));
		assertEquals("\ufe0f\ud83d\ude0e\u2714\ufe0f", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void applyPackAsksForUnreachableFoldersAndIgnoresOtherText() throws Exception {
		File config = new File(storage(false), CONFIG);
		assertTrue(config.mkdirs());
		SftoolActivity activity = launch();
		started(activity);
		EditText pack = activity.findViewById(R.id.edittext1);
		pack.setText("VIP PACK_3");
		click(activity, R.id.button2);
		assertEquals(2, folderRequests(activity));
		assertEquals(0, config.list().length);
		
		for (String text : new String[] {"", "VIP PACK_4"}) {
			pack.setText(text);
			click(activity, R.id.button2);
			assertEquals(0, folderRequests(activity));
		}
		assertNull(ShadowToast.getLatestToast());
	}
	
	@Test
	public void removeRestoresTheDefaultFiles() throws Exception {
		File root = storage(true);
		SftoolActivity activity = launch();
		((EditText) activity.findViewById(R.id.edittext1)).setText("VIP PACK_2");
		click(activity, R.id.button2);
		click(activity, R.id.button3);
		
		assertEquals("default settings\n", read(new File(root, CONFIG + "/settings.cfg")));
		assertEquals("default sensitivity\n", read(new File(root, CONFIG + "/sensitivity.cfg")));
		assertEquals("default hd gun\n", read(new File(root, HDGUN + "/hdgun.cfg")));
		assertEquals(3, new File(root, CONFIG).list().length + new File(root, HDGUN).list().length);
	}
	
	@Test
	public void assetUnZipUnpacksThePackWithItsFolders() throws Exception {
		File data = temp.newFolder("data");
		launch()._assetUnZip("vip3pack.zip", data.getPath());
		assertEquals("VIP PACK_3 settings\n", read(new File(data, "com.dts.freefiremax/files/config/settings.cfg")));
		assertEquals("VIP PACK_3 hd gun\n", read(new File(data, "com.dts.freefiremax/files/hdgun/hdgun.cfg")));
	}
	
	@Test
	public void copyPutsAFileIntoTheFolderReplacingItsNamesake() throws Exception {
		File root = storage(true);
		Files.write(new File(root, CONFIG + "/note.txt").toPath(), "old".getBytes());
		File source = new File(temp.newFolder("source"), "note.txt");
		Files.write(source.toPath(), "new".getBytes());
		SftoolActivity activity = launch();
		
		assertTrue(activity.copy(source, STORAGE + CONFIG, activity));
		assertEquals(List.of("note.txt"), List.of(new File(root, CONFIG).list()));
		assertEquals("new", read(new File(root, CONFIG + "/note.txt")));
	}
}
