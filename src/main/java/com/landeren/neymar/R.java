package com.landeren.neymar;

public final class R {

    public static final class color {
        public static int black = 0x7f050021;
        public static int purple_200 = 0x7f0500cb;
        public static int purple_500 = 0x7f0500cc;
        public static int purple_700 = 0x7f0500cd;
        public static int teal_200 = 0x7f0500db;
        public static int teal_700 = 0x7f0500dc;
        public static int white = 0x7f0500e3;

        private color() {
        }
    }

    public static final class drawable {
        public static int baseline_check_circle_outline_24 = 0x7f070058;
        public static int bg_premium_badge = 0x7f070059;
        public static int blur2_overlay_bg = 0x7f07005a;
        public static int blur_overlay_bg = 0x7f07005b;
        public static int ic_launcher_background = 0x7f070086;
        public static int ic_launcher_foreground = 0x7f070087;
        public static int landeren_logo_round_512x512 = 0x7f070096;
        public static int neymar1 = 0x7f0700a2;
        public static int neymar10 = 0x7f0700a3;
        public static int neymar11 = 0x7f0700a4;
        public static int neymar12 = 0x7f0700a5;
        public static int neymar13 = 0x7f0700a6;
        public static int neymar14 = 0x7f0700a7;
        public static int neymar15 = 0x7f0700a8;
        public static int neymar16 = 0x7f0700a9;
        public static int neymar17 = 0x7f0700aa;
        public static int neymar18 = 0x7f0700ab;
        public static int neymar19 = 0x7f0700ac;
        public static int neymar2 = 0x7f0700ad;
        public static int neymar20 = 0x7f0700ae;
        public static int neymar21 = 0x7f0700af;
        public static int neymar22 = 0x7f0700b0;
        public static int neymar23 = 0x7f0700b1;
        public static int neymar24 = 0x7f0700b2;
        public static int neymar25 = 0x7f0700b3;
        public static int neymar26 = 0x7f0700b4;
        public static int neymar27 = 0x7f0700b5;
        public static int neymar28 = 0x7f0700b6;
        public static int neymar29 = 0x7f0700b7;
        public static int neymar3 = 0x7f0700b8;
        public static int neymar30 = 0x7f0700b9;
        public static int neymar31 = 0x7f0700ba;
        public static int neymar32 = 0x7f0700bb;
        public static int neymar33 = 0x7f0700bc;
        public static int neymar34 = 0x7f0700bd;
        public static int neymar35 = 0x7f0700be;
        public static int neymar36 = 0x7f0700bf;
        public static int neymar37 = 0x7f0700c0;
        public static int neymar38 = 0x7f0700c1;
        public static int neymar39 = 0x7f0700c2;
        public static int neymar4 = 0x7f0700c3;
        public static int neymar40 = 0x7f0700c4;
        public static int neymar41 = 0x7f0700c5;
        public static int neymar42 = 0x7f0700c6;
        public static int neymar43 = 0x7f0700c7;
        public static int neymar44 = 0x7f0700c8;
        public static int neymar45 = 0x7f0700c9;
        public static int neymar46 = 0x7f0700ca;
        public static int neymar47 = 0x7f0700cb;
        public static int neymar48 = 0x7f0700cc;
        public static int neymar49 = 0x7f0700cd;
        public static int neymar5 = 0x7f0700ce;
        public static int neymar50 = 0x7f0700cf;
        public static int neymar51 = 0x7f0700d0;
        public static int neymar512x512 = 0x7f0700d1;
        public static int neymar6 = 0x7f0700d2;
        public static int neymar7 = 0x7f0700d3;
        public static int neymar8 = 0x7f0700d4;
        public static int neymar9 = 0x7f0700d5;
        public static int neymar_gradient = 0x7f0700d6;
        public static int neymar_gradient_vertical = 0x7f0700d7;
        public static int rounded_button = 0x7f0700e5;
        public static int thumb_up = 0x7f0700e7;
        public static int trophy = 0x7f0700ea;

        private drawable() {
        }
    }

    public static final class id {
        public static int appLogoIV = 0x7f080053;
        public static int btnAlreadySubscribed = 0x7f080066;
        public static int btnCheck1 = 0x7f080067;
        public static int btnCheck2 = 0x7f080068;
        public static int btnCheck3 = 0x7f080069;
        public static int btnCheck4 = 0x7f08006a;
        public static int btnOption1 = 0x7f08006b;
        public static int btnOption2 = 0x7f08006c;
        public static int btnOption3 = 0x7f08006d;
        public static int btnOption4 = 0x7f08006e;
        public static int btnSubscribeMonthly = 0x7f08006f;
        public static int btnSubscribeYearly = 0x7f080070;
        public static int btn_facebook = 0x7f080071;
        public static int btn_instagram = 0x7f080072;
        public static int btn_linkedin = 0x7f080073;
        public static int btn_wallpapers_edited = 0x7f080074;
        public static int btn_youtube = 0x7f080075;
        public static int button3 = 0x7f080076;
        public static int button4 = 0x7f080077;
        public static int factsBtn = 0x7f0800cc;
        public static int featureList = 0x7f0800ce;
        public static int featureList1 = 0x7f0800cf;
        public static int featureList2 = 0x7f0800d0;
        public static int featureList3 = 0x7f0800d1;
        public static int featureList4 = 0x7f0800d2;
        public static int greetingIconIv = 0x7f0800e4;
        public static int greetingLt = 0x7f0800e5;
        public static int greetingTv = 0x7f0800e6;
        public static int gridLayout = 0x7f0800e7;
        public static int idFactTv = 0x7f0800f7;
        public static int idGRV = 0x7f0800f8;
        public static int idIVWallpaer = 0x7f0800f9;
        public static int idIVWallpaper = 0x7f0800fa;
        public static int idNextFactBtn = 0x7f0800fb;
        public static int idNextQuoteBtn = 0x7f0800fc;
        public static int idPreviousFactBtn = 0x7f0800fd;
        public static int idPreviousQuoteBtn = 0x7f0800fe;
        public static int idQuoteTv = 0x7f0800ff;
        public static int idTVAboutLandeRen = 0x7f080100;
        public static int idTVCourse = 0x7f080101;
        public static int idTVSubtext = 0x7f080102;
        public static int idTVWallpaper = 0x7f080103;
        public static int imgWallpaper = 0x7f080108;
        public static int img_wallpaper = 0x7f080109;
        public static int linearLayout = 0x7f08011e;
        public static int linearLayout2 = 0x7f08011f;
        public static int ll_buttons = 0x7f080122;
        public static int mainTitleTv = 0x7f080123;
        public static int mainVidLayout = 0x7f080124;
        public static int optionsLt = 0x7f08016f;
        public static int premiumBadge10Tv = 0x7f080182;
        public static int premiumBadge3Tv = 0x7f080183;
        public static int premiumBadge4Tv = 0x7f080184;
        public static int premiumBadge5Tv = 0x7f080185;
        public static int premiumBadge6Tv = 0x7f080186;
        public static int premiumBadge7Tv = 0x7f080187;
        public static int premiumBadge8Tv = 0x7f080188;
        public static int premiumBadge9Tv = 0x7f080189;
        public static int premiumBtn = 0x7f08018a;
        public static int premiumLayout = 0x7f08018b;
        public static int premium_badge = 0x7f08018c;
        public static int questionLt = 0x7f08018f;
        public static int questionTv = 0x7f080190;
        public static int quiz10Lt = 0x7f080191;
        public static int quiz10QuestionTv = 0x7f080192;
        public static int quiz10titleTv = 0x7f080193;
        public static int quiz1Lt = 0x7f080194;
        public static int quiz1QuestionTv = 0x7f080195;
        public static int quiz1TitleTv = 0x7f080196;
        public static int quiz2Lt = 0x7f080197;
        public static int quiz2QuestionTv = 0x7f080198;
        public static int quiz2TitleTv = 0x7f080199;
        public static int quiz3Lt = 0x7f08019a;
        public static int quiz3QuestionTv = 0x7f08019b;
        public static int quiz3TitleTv = 0x7f08019c;
        public static int quiz4Lt = 0x7f08019d;
        public static int quiz4QuestionTv = 0x7f08019e;
        public static int quiz4TitleTv = 0x7f08019f;
        public static int quiz5Lt = 0x7f0801a0;
        public static int quiz5QuestionTv = 0x7f0801a1;
        public static int quiz5TitleTv = 0x7f0801a2;
        public static int quiz6Lt = 0x7f0801a3;
        public static int quiz6QuestionTv = 0x7f0801a4;
        public static int quiz6TitleTv = 0x7f0801a5;
        public static int quiz7Lt = 0x7f0801a6;
        public static int quiz7QuestionTv = 0x7f0801a7;
        public static int quiz7TitleTv = 0x7f0801a8;
        public static int quiz8Lt = 0x7f0801a9;
        public static int quiz8QuestionTv = 0x7f0801aa;
        public static int quiz8TitleTv = 0x7f0801ab;
        public static int quiz9Lt = 0x7f0801ac;
        public static int quiz9QuestionTv = 0x7f0801ad;
        public static int quiz9TitleTv = 0x7f0801ae;
        public static int quizBtn = 0x7f0801af;
        public static int quotesBtn = 0x7f0801b0;
        public static int roundedImageView = 0x7f0801bb;
        public static int scoreLt = 0x7f0801c1;
        public static int scoreTv = 0x7f0801c2;
        public static int scrollView = 0x7f0801c7;
        public static int takeOtherQuizBtn = 0x7f08020a;
        public static int takeQuiz10Btn = 0x7f08020b;
        public static int takeQuiz1Btn = 0x7f08020c;
        public static int takeQuiz2Btn = 0x7f08020d;
        public static int takeQuiz3Btn = 0x7f08020e;
        public static int takeQuiz4Btn = 0x7f08020f;
        public static int takeQuiz5Btn = 0x7f080210;
        public static int takeQuiz6Btn = 0x7f080211;
        public static int takeQuiz7Btn = 0x7f080212;
        public static int takeQuiz8Btn = 0x7f080213;
        public static int takeQuiz9Btn = 0x7f080214;
        public static int textSubtitle = 0x7f08021f;
        public static int textTerms = 0x7f080220;
        public static int textTitle = 0x7f080221;
        public static int videosBtn = 0x7f080242;
        public static int view = 0x7f080243;
        public static int wallpapersBtn = 0x7f08024c;
        public static int ytvideo = 0x7f080257;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about_us = 0x7f0b001c;
        public static int activity_facts = 0x7f0b001d;
        public static int activity_gallery = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int activity_premium = 0x7f0b0020;
        public static int activity_quiz = 0x7f0b0021;
        public static int activity_quiz_category = 0x7f0b0022;
        public static int activity_quotes = 0x7f0b0023;
        public static int activity_videos = 0x7f0b0024;
        public static int gridview_item = 0x7f0b0035;
        public static int item_image = 0x7f0b0038;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_foreground = 0x7f0c0001;
        public static int ic_launcher_round = 0x7f0c0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0f0033;
        public static int gcm_defaultSenderId = 0x7f0f006e;
        public static int google_api_key = 0x7f0f006f;
        public static int google_app_id = 0x7f0f0070;
        public static int google_crash_reporting_api_key = 0x7f0f0071;
        public static int google_storage_bucket = 0x7f0f0072;
        public static int project_id = 0x7f0f00b9;

        private string() {
        }
    }

    public static final class style {
        public static int ModernButton = 0x7f1000f5;
        public static int Theme_Neymar = 0x7f1001d6;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120002;

        private xml() {
        }
    }

    private R() {
    }
}
