/*
 * Object kinds as numeric codes, readable two ways: Gson writes and reads each constant as its
 * code in string form, such as "3" for Resource, and findByValue turns a raw int back into a
 * constant. getValue gives the int for a constant. The codes are not contiguous: they run 1 to 13,
 * then jump to 21 and 22.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum ObjType {
			@com.google.gson.annotations.SerializedName("1")
		Doc(1),
			@com.google.gson.annotations.SerializedName("2")
		Slide(2),
			@com.google.gson.annotations.SerializedName("3")
		Resource(3),
			@com.google.gson.annotations.SerializedName("4")
		Slice(4),
			@com.google.gson.annotations.SerializedName("5")
		Template(5),
			@com.google.gson.annotations.SerializedName("6")
		Paper(6),
			@com.google.gson.annotations.SerializedName("7")
		SharedSpace(7),
			@com.google.gson.annotations.SerializedName("8")
		TypeSetting(8),
			@com.google.gson.annotations.SerializedName("9")
		PUBLICATION(9),
			@com.google.gson.annotations.SerializedName("10")
		VideoTask(10),
			@com.google.gson.annotations.SerializedName("11")
		InteractiveTemplate(11),
			@com.google.gson.annotations.SerializedName("12")
		InteractiveSkin(12),
			@com.google.gson.annotations.SerializedName("13")
		AnimationTemplate(13),
			@com.google.gson.annotations.SerializedName("21")
		FeSDK(21),
			@com.google.gson.annotations.SerializedName("22")
		Scene(22);

	/**
	 * Each constant's numeric code, fixed at construction; it must match that constant's
	 * SerializedName string, or Gson and findByValue will disagree on the same object.
	 */
	private final int value;

	ObjType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Reverse of getValue by an explicit switch, so adding a constant needs a new case here too.
	 * Codes with no constant, such as 0, 14 through 20 or 23, return null rather than throwing, so
	 * callers must check for null.
	 */
	public static ObjType findByValue(int value) {
		switch (value) {
			case 1: {
				return Doc;
			}
			case 2: {
				return Slide;
			}
			case 3: {
				return Resource;
			}
			case 4: {
				return Slice;
			}
			case 5: {
				return Template;
			}
			case 6: {
				return Paper;
			}
			case 7: {
				return SharedSpace;
			}
			case 8: {
				return TypeSetting;
			}
			case 9: {
				return PUBLICATION;
			}
			case 10: {
				return VideoTask;
			}
			case 11: {
				return InteractiveTemplate;
			}
			case 12: {
				return InteractiveSkin;
			}
			case 13: {
				return AnimationTemplate;
			}
			case 21: {
				return FeSDK;
			}
			case 22: {
				return Scene;
			}
			default: {
				return null;
			}
		}
	}
}
