package com.brivarel.headshot;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SftoolActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private ImageView imageview1;
	private TextView textview1;
	private Button button1;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private ScrollView vscroll1;
	private ScrollView vscroll2;
	private LinearLayout linear10;
	private EditText edittext1;
	private Button button2;
	private Button button3;
	private Button button7;
	private TextView pathconfig;
	private TextView pathhdcon;
	private LinearLayout linear8;
	private TextView textview3;
	private ImageView imageview2;
	private LinearLayout linear9;
	private TextView textview2;
	private Button button4;
	private Button button5;
	private Button button6;
	
	private RequestNetwork network;
	private RequestNetwork.RequestListener _network_request_listener;
	private String assetFilename = "";
	private String assetSavePath = "";
	private ProgressDialog downloadDialog;
	private TimerTask downloadTask;
	private String vipconfig = "";
	private String hdgun = "";
	
	private Intent channelIntent = new Intent();
	
	static final int REQUEST_CODE = 333;
	static final int OLD_REQUEST = 2000;
	
	private boolean fromStorage = false;
	private Intent folderIntent = new Intent();
	private DocumentFile dFile;
	private String folderUri = "";
	private String uriPath = "";
	private static final int FOLDER_REQUEST = 43;
	private double PermissionNumber;
	private Uri muri;
	private SharedPreferences sha;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sftool);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, final String[] _permissions, final int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		switch (_requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		button1 = findViewById(R.id.button1);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		vscroll1 = findViewById(R.id.vscroll1);
		vscroll2 = findViewById(R.id.vscroll2);
		linear10 = findViewById(R.id.linear10);
		edittext1 = findViewById(R.id.edittext1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		button7 = findViewById(R.id.button7);
		pathconfig = findViewById(R.id.pathconfig);
		pathhdcon = findViewById(R.id.pathhdcon);
		linear8 = findViewById(R.id.linear8);
		textview3 = findViewById(R.id.textview3);
		imageview2 = findViewById(R.id.imageview2);
		linear9 = findViewById(R.id.linear9);
		textview2 = findViewById(R.id.textview2);
		button4 = findViewById(R.id.button4);
		button5 = findViewById(R.id.button5);
		button6 = findViewById(R.id.button6);
		network = new RequestNetwork(this);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final ScaleAnimation scale = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				button1.startAnimation(scale);
				channelIntent.setAction(Intent.ACTION_VIEW);
				channelIntent.setData(Uri.parse("https://youtube.com/channel/UC0000000000000000000000"));
				startActivity(channelIntent);
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final ScaleAnimation scale = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				button2.startAnimation(scale);
				if (edittext1.getText().toString().equals("VIP PACK_1")) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						vipconfig = pathconfig.getText().toString();
						hdgun = pathhdcon.getText().toString();
						if (!(checkPermission(pathToRealUri(vipconfig))) || !(checkPermission(pathToRealUri(hdgun)))) {
							askPermission(pathToUri(vipconfig));
							askPermission(pathToUri(hdgun));
						}
						else {
							copyAssetFolder("Vip1pack.", vipconfig);
							copyAssetFolder("vip1gunHD.", hdgun);
						}
					}
					else {
						if (_assetUnZip("vip1pack.zip", "/storage/emulated/0/Android/data/")) {
							SketchwareUtil.showMessage(getApplicationContext(), "Success \u2705");
						}
					}
				}
				if (edittext1.getText().toString().equals("VIP PACK_2")) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						vipconfig = pathconfig.getText().toString();
						hdgun = pathhdcon.getText().toString();
						if (!(checkPermission(pathToRealUri(vipconfig))) || !(checkPermission(pathToRealUri(hdgun)))) {
							askPermission(pathToUri(vipconfig));
							askPermission(pathToUri(hdgun));
						}
						else {
							copyAssetFolder("vip2pack.", vipconfig);
							copyAssetFolder("vip2gunHD.", hdgun);
						}
					}
					else {
						if (_assetUnZip("vip2pack.zip", "/storage/emulated/0/Android/data/")) {
							SketchwareUtil.showMessage(getApplicationContext(), "Success \u2705");
						}
					}
				}
				if (edittext1.getText().toString().equals("VIP PACK_3")) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						vipconfig = pathconfig.getText().toString();
						hdgun = pathhdcon.getText().toString();
						if (!(checkPermission(pathToRealUri(vipconfig))) || !(checkPermission(pathToRealUri(hdgun)))) {
							askPermission(pathToUri(vipconfig));
							askPermission(pathToUri(hdgun));
						}
						else {
							copyAssetFolder("vip3pack.", vipconfig);
							copyAssetFolder("vip3gunHD.", hdgun);
						}
					}
					else {
						if (_assetUnZip("vip3pack.zip", "/storage/emulated/0/Android/data/")) {
							SketchwareUtil.showMessage(getApplicationContext(), "Success \u2705");
						}
					}
				}
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final ScaleAnimation scale = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				button3.startAnimation(scale);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					vipconfig = pathconfig.getText().toString();
					hdgun = pathhdcon.getText().toString();
					if (!(checkPermission(pathToRealUri(vipconfig))) || !(checkPermission(pathToRealUri(hdgun)))) {
						askPermission(pathToUri(vipconfig));
						askPermission(pathToUri(hdgun));
					}
					else {
						copyAssetFolder("Remover.", vipconfig);
						copyAssetFolder("RemoverHD.", hdgun);
					}
				}
				else {
					if (_assetUnZip("RemoveMAX.zip", "/storage/emulated/0/Android/data/")) {
						SketchwareUtil.showMessage(getApplicationContext(), "Success \u2705");
					}
				}
			}
		});
		
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final ScaleAnimation scale = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				button7.startAnimation(scale);
				_openapp("com.dts.freefiremax");
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (SketchwareUtil.isConnected(getApplicationContext())) {
					downloadDialog = new ProgressDialog(SftoolActivity.this);
					downloadDialog.setTitle("DOWNLOADING PACK....");
					downloadDialog.setMessage("PLEASE WAIT....");
					downloadDialog.setCancelable(true);
					downloadDialog.show();
					final ProgressDialog dialog = downloadDialog;
					
					downloadTask = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cancel();
									dialog.dismiss();
									SketchwareUtil.showMessage(getApplicationContext(), "DOWNLOAD COMPLETE \u2705");
									imageview2.setImageResource(R.drawable.hsjgjkba);
									edittext1.setText("VIP PACK_1");
									edittext1.setTextColor(0xFF000000);
								}
							});
						}
					};
					_timer.schedule(downloadTask, 6000);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "No Internet connection...");
				}
			}
		});
		
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (SketchwareUtil.isConnected(getApplicationContext())) {
					downloadDialog = new ProgressDialog(SftoolActivity.this);
					downloadDialog.setTitle("DOWNLOADING PACK....");
					downloadDialog.setMessage("PLEASE WAIT....");
					downloadDialog.setCancelable(true);
					downloadDialog.show();
					final ProgressDialog dialog = downloadDialog;
					
					downloadTask = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cancel();
									dialog.dismiss();
									SketchwareUtil.showMessage(getApplicationContext(), "DOWNLOAD COMPLETE \u2705");
									imageview2.setImageResource(R.drawable.ffg);
									edittext1.setText("VIP PACK_2");
									edittext1.setTextColor(0xFF2962FF);
								}
							});
						}
					};
					_timer.schedule(downloadTask, 6000);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "No Internet Connection...");
				}
			}
		});
		
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (SketchwareUtil.isConnected(getApplicationContext())) {
					downloadDialog = new ProgressDialog(SftoolActivity.this);
					downloadDialog.setTitle("DOWNLOADING PACK....");
					downloadDialog.setMessage("PLEASE WAIT....");
					downloadDialog.setCancelable(true);
					downloadDialog.show();
					final ProgressDialog dialog = downloadDialog;
					
					downloadTask = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cancel();
									dialog.dismiss();
									SketchwareUtil.showMessage(getApplicationContext(), "DOWNLOAD COMPLETE \u2705");
									imageview2.setImageResource(R.drawable.sjkhga);
									edittext1.setText("VIP PACK_3");
									edittext1.setTextColor(0xFFDD2C00);
								}
							});
						}
					};
					_timer.schedule(downloadTask, 6000);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "No Internet Connection...");
				}
			}
		});
		
		_network_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	private void initializeLogic() {
		imageview2.setImageResource(R.drawable.icon);
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF000000,0xFF000000});
			GG.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
			GG.setStroke(9, 0xFF00DBFF);
			linear4.setElevation(0);
			linear4.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF000000,0xFF000000});
			GG.setCornerRadii(new float[]{6,6,6,6,6,6,6,6});
			GG.setStroke(6, 0xFF00DBFF);
			linear8.setElevation(0);
			linear8.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFFFFFF,0xFFFFFFFF});
			GG.setCornerRadii(new float[]{44,44,44,44,44,44,44,44});
			GG.setStroke(0, 0xFF000000);
			edittext1.setElevation(0);
			edittext1.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFF0000,0xFFFF0000});
			GG.setCornerRadii(new float[]{271,271,271,271,271,271,271,271});
			GG.setStroke(0, 0xFF000000);
			button1.setElevation(0);
			button1.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.BR_TL, new int[]{0xFF00F0FF,0xFF000000});
			GG.setCornerRadii(new float[]{29,29,29,29,29,29,29,29});
			GG.setStroke(6, 0xFF00E7FF);
			button2.setElevation(0);
			button2.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.BL_TR, new int[]{0xFF00F0FF,0xFF000000});
			GG.setCornerRadii(new float[]{29,29,29,29,29,29,29,29});
			GG.setStroke(6, 0xFF00E7FF);
			button3.setElevation(0);
			button3.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR, new int[]{0xFF00F0FF,0xFF000000});
			GG.setCornerRadii(new float[]{29,29,29,29,29,29,29,29});
			GG.setStroke(6, 0xFF00E7FF);
			button4.setElevation(0);
			button4.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TR_BL, new int[]{0xFF00F0FF,0xFF000000});
			GG.setCornerRadii(new float[]{29,29,29,29,29,29,29,29});
			GG.setStroke(6, 0xFF00E7FF);
			button5.setElevation(0);
			button5.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR, new int[]{0xFF00F0FF,0xFF000000});
			GG.setCornerRadii(new float[]{29,29,29,29,29,29,29,29});
			GG.setStroke(6, 0xFF00E7FF);
			button6.setElevation(0);
			button6.setBackground(GG);
		}
		{
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TR_BL, new int[]{0xFF00F0FF,0xFF00C1FF});
			GG.setCornerRadii(new float[]{317,317,317,317,317,317,317,317});
			GG.setStroke(6, 0xFF00E7FF);
			button7.setElevation(0);
			button7.setBackground(GG);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			vipconfig = pathconfig.getText().toString();
			hdgun = pathhdcon.getText().toString();
			if (!(checkPermission(pathToRealUri(vipconfig))) || !(checkPermission(pathToRealUri(hdgun)))) {
				askPermission(pathToUri(vipconfig));
				askPermission(pathToUri(hdgun));
			}
		}
	}
	
	public boolean _assetUnZip(final String _assetFilename, final String _absolutePathToDestination) {
		final File dest = new File(_absolutePathToDestination);
		try (final java.util.zip.ZipInputStream is = new java.util.zip.ZipInputStream(getAssets().open(_assetFilename))) {
			java.util.zip.ZipEntry ze;
			while ((ze = is.getNextEntry()) != null) {
				final String name = ze.getName();
				
				if(ze.isDirectory()) {
					mkdirs(dest, name);
				} else {
					final String dirPart = dirpart(name);
					if(dirPart != null) {
						mkdirs(dest, dirPart);
					}
					
					extractFile(is, dest, name);
				}
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			SketchwareUtil.showMessage(getApplicationContext(), e.toString());
		}
		return false;
	}
	
	private static void extractFile(final java.util.zip.ZipInputStream is, final File targetDirectory, final String name) throws IOException {
		final byte[] buffer = new byte[4096];
		try (final java.io.BufferedOutputStream bos = new java.io.BufferedOutputStream(new java.io.FileOutputStream(new File(targetDirectory, name)))) {
			int count;
			while ((count = is.read(buffer)) != -1) {
				bos.write(buffer, 0, count);
			}
		}
	}
	
	private static void mkdirs(final File targetDirectory, final String name) {
		File target = new File(targetDirectory, name);
		
		if(!target.exists()) {
			target.mkdirs();
		}
	}
	
	private static String dirpart(final String name) {
		int s = name.lastIndexOf(File.separatorChar);
		
		return s == -1 ? null : name.substring( 0, s );
	}
	
	
	public void _CopyFromAssets(final String _AssetName, final String _AssetFileToFolder, final String _SuccessToast, final String _FailedToast) {
		if (FileUtil.isDirectory(_AssetFileToFolder)) {
			FileUtil.writeFile("Dont remove", "its For storage Permission");
			assetFilename = _AssetName;
			assetSavePath = _AssetFileToFolder;
			try {
				InputStream is = getAssets().open(assetFilename);
				OutputStream os = new FileOutputStream(assetSavePath + "/" + assetFilename);
		
				byte[] b = new byte[1024];
				int i;
				while ((i = is.read(b)) > 0) {
					os.write(b, 0, i);
				}
		
				os.flush();
				os.close();
				is.close();
		
				SketchwareUtil.showMessage(getApplicationContext(), _SuccessToast);
	
	
			} catch (Exception e) {
				SketchwareUtil.showMessage(getApplicationContext(), _FailedToast);
			}
		}
	}
	
	
	public void _openapp(final String _pakg) {
		
		{Intent launchIntent = getPackageManager().getLaunchIntentForPackage(_pakg); if (launchIntent != null) startActivity(launchIntent);}
	}
	
	
	public void _shadowfaceop() {
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == FOLDER_REQUEST) {
			
			if (resultCode == Activity.RESULT_OK) {
				
				if (data != null) {
					final Uri source_treeUri = data.getData();
					
					if (Uri.decode(source_treeUri.toString()).endsWith(":")) { // the storage root was picked, ask again
						SketchwareUtil.showMessage(getApplicationContext(), "\u26d4");
						askPermission(source_treeUri.toString());
					}
					else {
						int takeFlags = folderIntent.getFlags()
						& (Intent.FLAG_GRANT_READ_URI_PERMISSION
						| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						getContentResolver().takePersistableUriPermission(source_treeUri, takeFlags);
					}
				}
			}
		}
		
		if (requestCode == OLD_REQUEST) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				Environment.isExternalStorageManager();
			}
		}
	}
	
	public void RequestPermission_Dialog() {
		
		int sdkint = android.os.Build.VERSION.SDK_INT; // getting android sdk version
		
		if (sdkint >= Build.VERSION_CODES.R) { // android R or newer
			
			try {
				
				// creating intent
				Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				intent.addCategory("android.intent.category.DEFAULT");
				// setting data uri
				intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
				// opening manage all files access permission settings screen
				startActivityForResult(intent, OLD_REQUEST);
			} catch (Exception e) {
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivityForResult(intent, OLD_REQUEST);
			}
		} else { // for less than android R
			
			ActivityCompat.requestPermissions(SftoolActivity.this,
			new String[] {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE
			}, REQUEST_CODE);
		}
	}
	
	
	public boolean permission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return Environment.isExternalStorageManager();
		}
		else {
			boolean writepermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			boolean readpermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			return writepermission && readpermission;
		}
	}
	
	
	public void askPermission(final String _UriPathFolderLoc) {
		folderIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
		| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
		| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		folderIntent.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
		folderIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
		Uri.parse(_UriPathFolderLoc));
		startActivityForResult(folderIntent, FOLDER_REQUEST);
	}
	
	
	public boolean checkPermission(final String _uripath) {
		Uri uri = Uri.parse(_uripath);
		dFile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
		return dFile.canRead() && dFile.canWrite();
	}
	
	
	public String pathToRealUri(String _path) {
		folderUri = "content://com.android.externalstorage.documents/tree/primary%3A";
		if (_path.endsWith("/")) {
			_path = _path.substring(0, _path.length() - 1);
		}
		if (_path.contains("/sdcard/")) {
			uriPath = _path.replace("/sdcard/", "").replace("/", "%2F");
			if (uriPath.substring(uriPath.length() - 1, uriPath.length()).equals("/")) {
				uriPath = folderUri.substring(0, folderUri.length() - 1);
			}
		}
		else {
			if (_path.contains("/storage/") && _path.contains("/emulated/")) {
				uriPath = _path.replace("/storage/emulated/0/", "").replace("/", "%2F");
				if (uriPath.substring(uriPath.length() - 1, uriPath.length()).equals("/")) {
					uriPath = folderUri.substring(0, folderUri.length() - 1);
				}
			}
		}
		folderUri = folderUri + uriPath;
		return folderUri;
	}
	
	
	public String pathToUri(String _path) {
		folderUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A";
		if (_path.endsWith("/")) {
			//remove last /
			_path = _path.substring(0, _path.length() - 1);
		}
		if (_path.contains("/sdcard/")) {
			uriPath = _path.replace("/sdcard/", "").replace("/", "%2F");
			if (uriPath.substring(uriPath.length() - 1, uriPath.length()).equals("/")) {
				uriPath = folderUri.substring(0, folderUri.length() - 1);
			}
		}
		else {
			if (_path.contains("/storage/") && _path.contains("/emulated/")) {
				uriPath = _path.replace("/storage/emulated/0/", "").replace("/", "%2F");
				if (uriPath.substring(uriPath.length() - 1, uriPath.length()).equals("/")) {
					uriPath = folderUri.substring(0, folderUri.length() - 1);
				}
			}
		}
		folderUri = folderUri + uriPath;
		return folderUri;
	}
	
	
	
	private boolean copyAsset(final String _assetPath, final Uri _target) {
		
		ContentResolver resolver = getApplicationContext().getContentResolver();
		
		try (InputStream in = getApplicationContext().getAssets().open(_assetPath);
			OutputStream out = resolver.openOutputStream(_target)) {
			
			byte[] data = new byte[1024];
			
			int read;
			
			while ((read = in.read(data)) > 0) {
				out.write(data, 0, read);
			}
			
			out.flush();
			
		}
		
		catch (Exception err) {
			
			FileUtil.writeFile("/sdcard/log.txt", "\n3   " + err.toString());
			SketchwareUtil.showMessage(getApplicationContext(), err.toString());
			return false;
		}
		
		SketchwareUtil.showMessage(getApplicationContext(), "success \u2714\ufe0f \u0646\u062c\u0627\u062d ");
		
		return true;
	}
	
	
	private void copyAssetFolder(final String _assetFolder, final String _destination) {
		AssetManager assetManager = getAssets();
		
		String[] files = null;
		try {
			files = assetManager.list(_assetFolder);
		} catch (IOException e) {
		}
		
		ArrayList<String> fileslist = new ArrayList<String>(Arrays.asList(files));
		
		int i = 0;
		int s = 0;
		while(i < fileslist.size()) {
			try{
				//normal path details
				Uri normal_uriTree = Uri.parse(pathToRealUri(_destination)); //convert the path to a tree uri
				
				String file_name = fileslist.get(s);
				
				DocumentFile dFile = DocumentFile.fromTreeUri(getApplicationContext(), normal_uriTree);
				Uri oldUri = Uri.parse(normal_uriTree.toString() + "%2" + file_name);
				
				try {
					//delete file in your folder location
					DocumentFile existingFile = dFile.findFile(file_name); //changingfile
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), existingFile.getUri()); //delete one
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), oldUri); //delete the old uri variant
				}catch(FileNotFoundException e) {
					//
				}catch(Exception e) {
					//
				}
				
				//create a new file with normal method
				Uri newFileUri = dFile.createFile(("*/*"), file_name).getUri();
				String assetPath = _assetFolder + "/" + file_name;
				boolean copied = copyAsset(assetPath, newFileUri);
				if (copied == false){
					SketchwareUtil.showMessage(getApplicationContext(), "\ud83d\ude13\u274c");
					break; //stop copying
				} else{
					if (s >= (fileslist.size() - 1)) {
						SketchwareUtil.showMessage(getApplicationContext(), "\ufe0f\ud83d\ude0e\u2714\ufe0f");
					}
				}
				
			} catch (Exception e) {
				SketchwareUtil.showMessage(getApplicationContext(), "\ud83d\ude13\u274c");
				break; //stop copying
			}
			i++;
			s++;
		}
	}
	
	
	public boolean copy(final File _source, final String _destination, final Context _context) {
		boolean b = true;
		// first delete an existing file with the same name
		DocumentFile dFile = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(pathToRealUri(_destination)));
		try {
			DocumentFile fileToBeDeleted = dFile.findFile(Uri.parse(_source.getPath()).getLastPathSegment()); //scoped storage deletion
			
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), fileToBeDeleted.getUri());
		}catch(Exception W) {
			W.printStackTrace();
		}
		
		String type = mime(_source.toURI().toString());
		FileInputStream inputStream = null;
		OutputStream oStream = null;
		DocumentFile dFileCreate = dFile.createFile(type, _source.getName());
		
		try {
			inputStream = new FileInputStream(_source);
			oStream = _context.getContentResolver().openOutputStream(dFileCreate.getUri());
			byte[] buf = new byte[16384];
			int len;
			while ((len = inputStream.read(buf)) != -1) {
				oStream.write(buf, 0, len);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();  
			b = false;
		} catch (IOException e) {
			e.printStackTrace();
			b = false;
		} finally {
			try {
				if (inputStream != null) inputStream.close();
				if (oStream != null) oStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				b = false;
			}
		}
		return b;
	}

	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	public String mime(final String _path) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(_path);
		String type = "";
		
		if (extension != null) {
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			type = mime.getMimeTypeFromExtension(extension);
		}
		return type;
	}
}
