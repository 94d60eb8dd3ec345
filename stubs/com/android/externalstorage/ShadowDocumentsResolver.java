/*
 * Stand-in for the platform's ContentResolver query path under Robolectric: like the platform,
 * it turns the five- and six-argument query into the Bundle form that a DocumentsProvider
 * (such as the ExternalStorageProvider stand-in) answers. Applied to all tests by robolectric.properties.
 */
package com.android.externalstorage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

@Implements(ContentResolver.class)
public class ShadowDocumentsResolver extends ShadowContentResolver {
	
	@Implementation
	protected Cursor query(Uri _uri, String[] _projection, String _selection, String[] _selectionArgs, String _sortOrder) {
		return query(_uri, _projection, _selection, _selectionArgs, _sortOrder, null);
	}
	
	@Implementation
	protected Cursor query(Uri _uri, String[] _projection, String _selection, String[] _selectionArgs, String _sortOrder, CancellationSignal _signal) {
		return query(_uri, _projection, ContentResolver.createSqlQueryBundle(_selection, _selectionArgs, _sortOrder), _signal);
	}
}
