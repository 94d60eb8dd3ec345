package com.brivarel.headshot;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {
	
	public static boolean isDirectory(String _path) {
		return new File(_path).isDirectory();
	}
	
	public static void writeFile(String _path, String _str) {
		try {
			FileWriter _writer = new FileWriter(new File(_path), false);
			_writer.write(_str);
			_writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
