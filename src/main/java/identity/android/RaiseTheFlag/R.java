package identity.android.RaiseTheFlag;

public final class R {
    public static final class anim {
        public static final int applipromotion_wall_animation_none=0x7f040000;
        public static final int applipromotion_wall_animation_open_exit=0x7f040001;
        public static final int applipromotion_wall_animation_zoom_in_with_fade_in=0x7f040002;
        public static final int applipromotion_wall_animation_zoom_out_with_fade_out=0x7f040003;
    }
    public static final class array {
        public static final int StrArrBothDown=0x7f080007;
        public static final int StrArrBothUp=0x7f080006;
        public static final int StrArrLeftDown=0x7f080001;
        public static final int StrArrLeftUp=0x7f080000;
        public static final int StrArrLeftUpOnly=0x7f080002;
        public static final int StrArrRightDown=0x7f080004;
        public static final int StrArrRightUp=0x7f080003;
        public static final int StrArrRightUpOnly=0x7f080005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int applipromotion_back_button=0x7f020000;
        public static final int applipromotion_background_1=0x7f020001;
        public static final int applipromotion_background_2=0x7f020002;
        public static final int applipromotion_background_3=0x7f020003;
        public static final int applipromotion_logo=0x7f020004;
        public static final int applipromotion_tile_1=0x7f020005;
        public static final int applipromotion_tile_2=0x7f020006;
        public static final int applipromotion_tile_3=0x7f020007;
        public static final int bg=0x7f020008;
        public static final int bgtop=0x7f020009;
        public static final int black66=0x7f020016;
        public static final int blank=0x7f02000a;
        public static final int body=0x7f02000b;
        public static final int button=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int left_down=0x7f02000e;
        public static final int left_up=0x7f02000f;
        public static final int ng=0x7f020010;
        public static final int ng_body=0x7f020011;
        public static final int ok=0x7f020012;
        public static final int rect=0x7f020013;
        public static final int right_down=0x7f020014;
        public static final int right_up=0x7f020015;
    }
    public static final class id {
        public static final int Ad_Text=0x7f090001;
        public static final int BtnApp=0x7f09002c;
        public static final int BtnGoResult=0x7f090002;
        public static final int BtnRanking=0x7f090014;
        public static final int BtnRetry=0x7f09002a;
        public static final int BtnStart=0x7f090013;
        public static final int BtnTop=0x7f09002b;
        public static final int HelpDialog_Message=0x7f090011;
        public static final int ImmunityDialog_Message=0x7f090012;
        public static final int IvBody=0x7f090019;
        public static final int IvJudge=0x7f09001e;
        public static final int IvLeftFlagDown=0x7f09001b;
        public static final int IvLeftFlagUp=0x7f09001a;
        public static final int IvRightFlagDown=0x7f09001d;
        public static final int IvRightFlagUp=0x7f09001c;
        public static final int LlButtonGp=0x7f09002e;
        public static final int LvRanking=0x7f090029;
        public static final int Result_Text=0x7f090000;
        public static final int TvAddress1=0x7f090022;
        public static final int TvAddress2=0x7f090023;
        public static final int TvDeveloper1=0x7f09001f;
        public static final int TvDeveloper2=0x7f090020;
        public static final int TvDeveloper3=0x7f090021;
        public static final int TvLife=0x7f090017;
        public static final int TvMai2=0x7f090025;
        public static final int TvMail1=0x7f090024;
        public static final int TvQuestion=0x7f090016;
        public static final int TvRanking=0x7f090028;
        public static final int TvRelease1=0x7f090026;
        public static final int TvRelease2=0x7f090027;
        public static final int TvScore=0x7f090018;
        public static final int adView=0x7f090015;
        public static final int adViewBottom=0x7f090003;
        public static final int advisionBottom=0x7f090004;
        public static final int advisionTop=0x7f090005;
        public static final int btnAgreement=0x7f09002f;
        public static final int btnRrefusal=0x7f090030;
        public static final int dummy=0x7f09000b;
        public static final int editText1=0x7f090006;
        public static final int imageButtonBack=0x7f09000a;
        public static final int imageViewLogo=0x7f09000c;
        public static final int linearLayoutBody=0x7f09000d;
        public static final int linearLayoutFooter=0x7f09000f;
        public static final int linearLayoutHeader=0x7f090009;
        public static final int linearLayoutHeaderDummy=0x7f090008;
        public static final int progressBar1=0x7f090007;
        public static final int termofusewebview=0x7f09002d;
        public static final int webViewWall=0x7f09000e;
        public static final int webview=0x7f090010;
    }
    public static final class layout {
        public static final int adview=0x7f030000;
        public static final int advisionviewbottom=0x7f030001;
        public static final int advisionviewtop=0x7f030002;
        public static final int applipromotion_loading=0x7f030003;
        public static final int applipromotion_main=0x7f030004;
        public static final int developerinfoactvity=0x7f030005;
        public static final int helpdialog=0x7f030006;
        public static final int immunitydialog=0x7f030007;
        public static final int listview=0x7f030008;
        public static final int main=0x7f030009;
        public static final int mainactivity=0x7f03000a;
        public static final int maingame=0x7f03000b;
        public static final int menudialog=0x7f03000c;
        public static final int ranking=0x7f03000d;
        public static final int termofuseactivity=0x7f03000e;
    }
    public static final class string {
        public static final int AdView_Text=0x7f06002b;
        public static final int AdView_Title=0x7f06002a;
        public static final int Finish_Result=0x7f060029;
        public static final int HelpDialog_Message=0x7f060003;
        public static final int HelpDialog_Title=0x7f060002;
        public static final int ImmunityDialog_Message=0x7f06002d;
        public static final int ImmunityDialog_Title=0x7f06002c;
        public static final int InfoDialog_Address1=0x7f060009;
        public static final int InfoDialog_Address2=0x7f06000a;
        public static final int InfoDialog_Developer1=0x7f060006;
        public static final int InfoDialog_Developer2=0x7f060007;
        public static final int InfoDialog_Developer3=0x7f060008;
        public static final int InfoDialog_Mail1=0x7f06000b;
        public static final int InfoDialog_Mail2=0x7f06000c;
        public static final int InfoDialog_NotUse=0x7f060013;
        public static final int InfoDialog_OK=0x7f060005;
        public static final int InfoDialog_Release1=0x7f06000d;
        public static final int InfoDialog_Release2=0x7f06000e;
        public static final int InfoDialog_Title=0x7f060004;
        public static final int InfoDialog_Use=0x7f060012;
        public static final int Main_Life=0x7f06001f;
        public static final int Main_Point=0x7f060021;
        public static final int Main_Ready=0x7f060022;
        public static final int Main_Score=0x7f060020;
        public static final int Main_Start=0x7f06001e;
        public static final int Main_Title=0x7f06001d;
        public static final int Net_dialog_Message=0x7f060018;
        public static final int Net_dialog_Title=0x7f060017;
        public static final int Questions_Loading=0x7f06001a;
        public static final int Questions_PleaseWait=0x7f060019;
        public static final int Ranking_Rank=0x7f060024;
        public static final int Ranking_Retry=0x7f060026;
        public static final int Ranking_Title=0x7f060023;
        public static final int Ranking_Top=0x7f060025;
        public static final int app_name=0x7f06001c;
        public static final int applipromotion_wall_server_url=0x7f060000;
        public static final int applipromotion_wall_test_url=0x7f060001;
        public static final int dialog_btnCancel=0x7f060011;
        public static final int dialog_btnOK=0x7f060010;
        public static final int dialog_title=0x7f06000f;
        public static final int hello=0x7f06001b;
        public static final int identity_help=0x7f060028;
        public static final int identity_info=0x7f060027;
        public static final int menu_help=0x7f060015;
        public static final int menu_info=0x7f060014;
        public static final int menu_policy=0x7f060016;
    }
    public static final class style {
        public static final int MyDialog=0x7f070000;
        public static final int Theme_HalfTransparent=0x7f070001;
    }
    public static final class xml {
        public static final int identityproperty=0x7f050000;
    }
}
