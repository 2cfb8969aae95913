// Stand-in for the share SDK's record of a share.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
