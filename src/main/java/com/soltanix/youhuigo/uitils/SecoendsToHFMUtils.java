/*
 * Formats a count of seconds as hours, minutes and seconds with the marks 时, 分 and 秒, leaving out
 * leading units that are zero.
 */
package com.soltanix.youhuigo.uitils;

public class SecoendsToHFMUtils {

	public static String cal(int seconds) {
        int shi = 0;
        int fen = 0;
        int miao = 0;
        
        miao = seconds % 3600;
        
        // For 3725, miao starts as 125, so shi is 1, fen is 2 and miao is 5, giving "1时2分5秒"; 3630
        // gives "1时0分30秒".
        if (seconds >= 3600) {
			shi = seconds / 3600;
			if (miao != 0) {
				if (miao >= 60) {
					fen = miao / 60;
					miao = miao % 60;
					if (miao == 0) {
						miao = 0;
					}
					
				}
			}
        } else {
			// Reached below 3600: 125 gives "2分5秒"; exactly 3600 gives "1时0分0秒" above.
			fen = seconds / 60;
			miao = seconds % 60;
			if (miao == 0) {
				miao = 0;
			}
        }
        
        if (shi > 0) {
			return shi + "时" + fen + "分" + miao + "秒";
		} else if (fen > 0) {
			return fen + "分" + miao + "秒";
		} else {
			// An input of 0 returns "0秒".
			return miao + "秒";
		}
        

    }
}
