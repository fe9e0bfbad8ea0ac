package brinoria.com.hairstylesstepbystep;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "brinoria.com.hairstylesstepbystep";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
  public static final String baseUrl=new Object() {
		int t;
		public String toString() {
			byte[] buf = new byte[39];
			t = 1526847116; buf[0] = (byte) (t >>> 4);
			t = 1755274145; buf[1] = (byte) (t >>> 3);
			t = -6392809; buf[2] = (byte) (t >>> 8);
			t = 72976609; buf[3] = (byte) (t >>> 1);
			t = 2107461438; buf[4] = (byte) (t >>> 15);
			t = 1928934585; buf[5] = (byte) (t >>> 20);
			t = 1232765824; buf[6] = (byte) (t >>> 19);
			t = -167943866; buf[7] = (byte) (t >>> 8);
			t = -727076863; buf[8] = (byte) (t >>> 10);
			t = 979292551; buf[9] = (byte) (t >>> 2);
			t = 1533756850; buf[10] = (byte) (t >>> 22);
			t = -659389576; buf[11] = (byte) (t >>> 22);
			t = -1882280747; buf[12] = (byte) (t >>> 13);
			t = -790935359; buf[13] = (byte) (t >>> 11);
			t = 1494145792; buf[14] = (byte) (t >>> 6);
			t = 288135510; buf[15] = (byte) (t >>> 13);
			t = -1293213216; buf[16] = (byte) (t >>> 23);
			t = -499566336; buf[17] = (byte) (t >>> 7);
			t = 1853105408; buf[18] = (byte) (t >>> 21);
			t = -512245796; buf[19] = (byte) (t >>> 19);
			t = -1473092917; buf[20] = (byte) (t >>> 8);
			t = 2126539139; buf[21] = (byte) (t >>> 8);
			t = -1108745073; buf[22] = (byte) (t >>> 18);
			t = 85170154; buf[23] = (byte) (t >>> 7);
			t = 814598979; buf[24] = (byte) (t >>> 13);
			t = -2087667308; buf[25] = (byte) (t >>> 2);
			t = 1482543563; buf[26] = (byte) (t >>> 14);
			t = -111202491; buf[27] = (byte) (t >>> 8);
			t = 318933413; buf[28] = (byte) (t >>> 2);
			t = -145614629; buf[29] = (byte) (t >>> 1);
			t = -1693880617; buf[30] = (byte) (t >>> 19);
			t = -1204602603; buf[31] = (byte) (t >>> 11);
			t = 890352291; buf[32] = (byte) (t >>> 7);
			t = 2128656876; buf[33] = (byte) (t >>> 7);
			t = 642052890; buf[34] = (byte) (t >>> 21);
			t = 569831798; buf[35] = (byte) (t >>> 3);
			t = 654991737; buf[36] = (byte) (t >>> 20);
			t = -1299378308; buf[37] = (byte) (t >>> 13);
			t = -108909120; buf[38] = (byte) (t >>> 2);
			return new String(buf);
		 }
	  }.toString();
  public static final String promotionurl=new Object() {
      int t;
      public String toString() {
    	byte[] buf = new byte[39];
     	t = -429561817; buf[0] = (byte) (t >>> 8);
     	t = 383585976; buf[1] = (byte) (t >>> 14);
     	t = -820173566; buf[2] = (byte) (t >>> 14);
     	t = -1195834489; buf[3] = (byte) (t >>> 3);
     	t = -869149139; buf[4] = (byte) (t >>> 11);
     	t = 95536318; buf[5] = (byte) (t >>> 2);
     	t = -161558923; buf[6] = (byte) (t >>> 17);
     	t = 1458768564; buf[7] = (byte) (t >>> 11);
     	t = -2113041231; buf[8] = (byte) (t >>> 13);
     	t = -1327146371; buf[9] = (byte) (t >>> 23);
     	t = -56927890; buf[10] = (byte) (t >>> 14);
     	t = 1180050604; buf[11] = (byte) (t >>> 12);
     	t = -827299890; buf[12] = (byte) (t >>> 21);
     	t = -183248304; buf[13] = (byte) (t >>> 6);
     	t = 1838440620; buf[14] = (byte) (t >>> 21);
     	t = 840953691; buf[15] = (byte) (t >>> 23);
     	t = -724927484; buf[16] = (byte) (t >>> 17);
     	t = 1255903529; buf[17] = (byte) (t >>> 11);
     	t = -1538835310; buf[18] = (byte) (t >>> 12);
     	t = -1729841088; buf[19] = (byte) (t >>> 10);
     	t = -356138568; buf[20] = (byte) (t >>> 17);
     	t = 832960793; buf[21] = (byte) (t >>> 18);
     	t = -1120197724; buf[22] = (byte) (t >>> 23);
     	t = -1414858657; buf[23] = (byte) (t >>> 1);
     	t = -1790087502; buf[24] = (byte) (t >>> 8);
     	t = 1164334133; buf[25] = (byte) (t >>> 12);
     	t = -674940018; buf[26] = (byte) (t >>> 7);
     	t = -1214781698; buf[27] = (byte) (t >>> 15);
     	t = -1102629347; buf[28] = (byte) (t >>> 4);
     	t = -2060871277; buf[29] = (byte) (t >>> 2);
     	t = 1365038877; buf[30] = (byte) (t >>> 14);
     	t = 24301992; buf[31] = (byte) (t >>> 12);
     	t = 1377180810; buf[32] = (byte) (t >>> 12);
     	t = 1033635164; buf[33] = (byte) (t >>> 14);
     	t = -734753853; buf[34] = (byte) (t >>> 15);
     	t = 1677642669; buf[35] = (byte) (t >>> 6);
     	t = 1656230765; buf[36] = (byte) (t >>> 15);
     	t = 572136356; buf[37] = (byte) (t >>> 14);
     	t = 146763799; buf[38] = (byte) (t >>> 8);
    return new String(buf);
  }
    }.toString();
  public static final String view = new Object() {
	int t;
	public String toString() {
      byte[] buf = new byte[37];
      t = 1652892368; buf[0] = (byte) (t >>> 1);
      t = 12416159; buf[1] = (byte) (t >>> 8);
      t = -1163799915; buf[2] = (byte) (t >>> 10);
      t = -777359149; buf[3] = (byte) (t >>> 8);
      t = -1194691241; buf[4] = (byte) (t >>> 9);
      t = -437096102; buf[5] = (byte) (t >>> 21);
      t = 1540254072; buf[6] = (byte) (t >>> 3);
      t = 64674573; buf[7] = (byte) (t >>> 3);
      t = -310261521; buf[8] = (byte) (t >>> 21);
      t = -2100544448; buf[9] = (byte) (t >>> 13);
      t = -1764552166; buf[10] = (byte) (t >>> 20);
      t = -350920034; buf[11] = (byte) (t >>> 19);
      t = 1356580694; buf[12] = (byte) (t >>> 4);
      t = -575247915; buf[13] = (byte) (t >>> 8);
      t = 1496953613; buf[14] = (byte) (t >>> 10);
      t = 211362774; buf[15] = (byte) (t >>> 14);
      t = 1700423103; buf[16] = (byte) (t >>> 8);
      t = 1703863296; buf[17] = (byte) (t >>> 9);
      t = -587914652; buf[18] = (byte) (t >>> 22);
      t = 1881524678; buf[19] = (byte) (t >>> 13);
      t = -1668402943; buf[20] = (byte) (t >>> 7);
      t = -1663633762; buf[21] = (byte) (t >>> 4);
      t = -439370470; buf[22] = (byte) (t >>> 7);
      t = 2100834268; buf[23] = (byte) (t >>> 8);
      t = -289088584; buf[24] = (byte) (t >>> 6);
      t = 1166372555; buf[25] = (byte) (t >>> 1);
      t = -415464722; buf[26] = (byte) (t >>> 1);
      t = -361565445; buf[27] = (byte) (t >>> 4);
      t = 1344121555; buf[28] = (byte) (t >>> 14);
      t = -1294741641; buf[29] = (byte) (t >>> 17);
      t = -544368870; buf[30] = (byte) (t >>> 10);
      t = 311770088; buf[31] = (byte) (t >>> 7);
      t = -1185034364; buf[32] = (byte) (t >>> 10);
      t = -1953653666; buf[33] = (byte) (t >>> 22);
      t = -1715413910; buf[34] = (byte) (t >>> 18);
      t = 1753194222; buf[35] = (byte) (t >>> 24);
      t = 317129539; buf[36] = (byte) (t >>> 12);
    return new String(buf);
  }
	}.toString();
}
