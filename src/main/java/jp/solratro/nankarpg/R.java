package jp.solratro.nankarpg;

public final class R {
    public static final class attr {
        public static final int testing=0x7f010000;
        public static final int backgroundColor=0x7f010001;
        public static final int primaryTextColor=0x7f010002;
        public static final int secondaryTextColor=0x7f010003;
        public static final int keywords=0x7f010004;
        public static final int refreshInterval=0x7f010005;
        public static final int isGoneWithoutAd=0x7f010006;
    }
    public static final class drawable {
        public static final int abyss_bk=0x7f020000;
        public static final int ahriman=0x7f020001;
        public static final int angel=0x7f020002;
        public static final int apolon=0x7f020003;
        public static final int arkdaemon=0x7f020004;
        public static final int asyura=0x7f020005;
        public static final int bahamut=0x7f020006;
        public static final int baphomet=0x7f020007;
        public static final int bat=0x7f020008;
        public static final int bat_black=0x7f020009;
        public static final int bell=0x7f02000a;
        public static final int bomb=0x7f02000b;
        public static final int book2=0x7f02000c;
        public static final int buttonrpg_ss=0x7f02000d;
        public static final int byakko=0x7f02000e;
        public static final int cerberus=0x7f02000f;
        public static final int chaliot=0x7f020010;
        public static final int coatl=0x7f020011;
        public static final int crab=0x7f020012;
        public static final int crescent=0x7f020013;
        public static final int crowbk=0x7f020014;
        public static final int cyclops=0x7f020015;
        public static final int dark_load=0x7f020016;
        public static final int devil=0x7f020017;
        public static final int diaboros=0x7f020018;
        public static final int dragon=0x7f020019;
        public static final int dragon_f=0x7f02001a;
        public static final int dragon_load=0x7f02001b;
        public static final int dragoon=0x7f02001c;
        public static final int elf_woman=0x7f02001d;
        public static final int eriel=0x7f02001e;
        public static final int exorcist2=0x7f02001f;
        public static final int fenril=0x7f020020;
        public static final int fenrir_plus=0x7f020021;
        public static final int fire_giant=0x7f020022;
        public static final int fox=0x7f020023;
        public static final int frost_giant=0x7f020024;
        public static final int gargoyle=0x7f020025;
        public static final int garm=0x7f020026;
        public static final int ghost_white=0x7f020027;
        public static final int goburin=0x7f020028;
        public static final int hall1=0x7f020029;
        public static final int hall2=0x7f02002a;
        public static final int hall3=0x7f02002b;
        public static final int hall4=0x7f02002c;
        public static final int hall5=0x7f02002d;
        public static final int hall6=0x7f02002e;
        public static final int hall7=0x7f02002f;
        public static final int hall8=0x7f020030;
        public static final int hekatonkeiru=0x7f020031;
        public static final int helheim=0x7f020032;
        public static final int hell=0x7f020033;
        public static final int hermit=0x7f020034;
        public static final int icon=0x7f020035;
        public static final int ifrit=0x7f020036;
        public static final int impbk=0x7f020037;
        public static final int kill=0x7f020038;
        public static final int kingkiller=0x7f020039;
        public static final int knight=0x7f02003a;
        public static final int little_witch=0x7f02003b;
        public static final int lizard=0x7f02003c;
        public static final int loki=0x7f02003d;
        public static final int lucifer=0x7f02003e;
        public static final int manticore=0x7f02003f;
        public static final int melfeek=0x7f020040;
        public static final int menu_window=0x7f020041;
        public static final int mini_golem_w=0x7f020042;
        public static final int mizgaruz_hebi=0x7f020043;
        public static final int mplus=0x7f020044;
        public static final int nishogger=0x7f020045;
        public static final int odin=0x7f020046;
        public static final int poseidon=0x7f020047;
        public static final int prominence=0x7f020048;
        public static final int ricchi=0x7f020049;
        public static final int salamander=0x7f02004a;
        public static final int satori=0x7f02004b;
        public static final int satori_slime=0x7f02004c;
        public static final int seiryuu=0x7f02004d;
        public static final int shylph=0x7f02004e;
        public static final int sisimai=0x7f02004f;
        public static final int skeleton_w=0x7f020050;
        public static final int soldier=0x7f020051;
        public static final int spriggans=0x7f020052;
        public static final int sraim=0x7f020053;
        public static final int sraim_green=0x7f020054;
        public static final int stairlabel=0x7f020055;
        public static final int thief=0x7f020056;
        public static final int tiltdaemon=0x7f020057;
        public static final int titan=0x7f020058;
        public static final int titania=0x7f020059;
        public static final int totempole=0x7f02005a;
        public static final int treasure=0x7f02005b;
        public static final int troll=0x7f02005c;
        public static final int twintail=0x7f02005d;
        public static final int undine=0x7f02005e;
        public static final int unicorn=0x7f02005f;
        public static final int uroboros=0x7f020060;
        public static final int usagi=0x7f020061;
        public static final int vampire=0x7f020062;
        public static final int virnus=0x7f020063;
        public static final int witch=0x7f020064;
        public static final int witch_star=0x7f020065;
        public static final int wizard=0x7f020066;
        public static final int wyvern=0x7f020067;
    }
    public static final class id {
        public static final int mainView=0x7f060000;
        public static final int nend=0x7f060001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int battle01=0x7f040000;
        public static final int battle06=0x7f040001;
        public static final int castle06=0x7f040002;
        public static final int item_data_accessory=0x7f040003;
        public static final int item_data_accessoryh=0x7f040004;
        public static final int item_data_armor=0x7f040005;
        public static final int item_data_armorh=0x7f040006;
        public static final int item_data_magic=0x7f040007;
        public static final int item_data_magich=0x7f040008;
        public static final int item_data_shield=0x7f040009;
        public static final int item_data_shieldh=0x7f04000a;
        public static final int item_data_useitem=0x7f04000b;
        public static final int item_data_useitemh=0x7f04000c;
        public static final int item_data_weapon=0x7f04000d;
        public static final int item_data_weaponh=0x7f04000e;
        public static final int mplus=0x7f04000f;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class styleable {
        /**  Attributes for com.admob.android.ads.AdView 
	 */
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int com_admob_android_ads_AdView_backgroundColor=1;
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd=6;
        public static final int com_admob_android_ads_AdView_keywords=4;
        public static final int com_admob_android_ads_AdView_primaryTextColor=2;
        public static final int com_admob_android_ads_AdView_refreshInterval=5;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=3;
        public static final int com_admob_android_ads_AdView_testing=0;
    };
}
