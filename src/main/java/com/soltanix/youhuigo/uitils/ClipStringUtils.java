/*
 * Reads the clipboard's primary clip and returns its first item's text when the clip is declared
 * as plain text, returning an empty string in every other case.
 */
package com.soltanix.youhuigo.uitils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipStringUtils {

    public static String getCopy(Context mContext){
        String str="";
        ClipboardManager clipboard= (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboard!=null&&clipboard.hasPrimaryClip()&&clipboard.getPrimaryClipDescription().hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN)){
            // Only the first item is read, so any further items in a multi-item clip are ignored.
            ClipData.Item item=clipboard.getPrimaryClip().getItemAt(0);
            if(item.getText()!=null){
                str=item.getText().toString();
                if(!TextUtils.isEmpty(str)){
                    return str;
                }
            }
        }
        return "";
    }
}
