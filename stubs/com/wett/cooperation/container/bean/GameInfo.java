/* Stand-in for TTSDKV2, a sign-in and billing SDK that cannot be had here: called members only. */
package com.wett.cooperation.container.bean;

public class GameInfo {
}
