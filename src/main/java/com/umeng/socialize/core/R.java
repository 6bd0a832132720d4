package com.umeng.socialize.core;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_back_icon=0x7f070251;
        public static final int umeng_socialize_btn_bg=0x7f070252;
        public static final int umeng_socialize_copy=0x7f070253;
        public static final int umeng_socialize_copyurl=0x7f070254;
        public static final int umeng_socialize_delete=0x7f070255;
        public static final int umeng_socialize_edit_bg=0x7f070256;
        public static final int umeng_socialize_menu_default=0x7f070258;
        public static final int umeng_socialize_more=0x7f070259;
        public static final int umeng_socialize_share_music=0x7f07025c;
        public static final int umeng_socialize_share_video=0x7f07025d;
        public static final int umeng_socialize_share_web=0x7f07025e;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent=0x7f090480;
        public static final int root=0x7f0904ac;
        public static final int socialize_image_view=0x7f090513;
        public static final int socialize_text_view=0x7f090514;

        public static final int umeng_back=0x7f0905cd;
        public static final int umeng_del=0x7f0905ce;
        public static final int umeng_image_edge=0x7f0905cf;//图片边框
        public static final int umeng_share_btn=0x7f0905d0;//发送按钮
        public static final int umeng_share_icon=0x7f0905d1;//平台icon

        public static final int umeng_socialize_follow=0x7f0905d2;
        public static final int umeng_socialize_follow_check=0x7f0905d3;
        public static final int umeng_socialize_share_bottom_area=0x7f0905d4;

        public static final int umeng_socialize_share_edittext=0x7f0905d5;//输入框
        public static final int umeng_socialize_share_titlebar=0x7f0905d6;
        public static final int umeng_socialize_share_word_num=0x7f0905d7;//输入框文字数
        public static final int umeng_socialize_titlebar=0x7f0905d8;

        public static final int umeng_title=0x7f0905d9;
        public static final int umeng_web_title=0x7f0905da;
        public static final int webView=0x7f0905fe;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item=0x7f0c0149;
        public static final int umeng_socialize_oauth_dialog=0x7f0c0172;
        public static final int umeng_socialize_share=0x7f0c0173;

        private layout() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban=0x7f1000da;
        public static final int umeng_socialize_sharetolinkin=0x7f1000db;
        public static final int umeng_socialize_sharetorenren=0x7f1000dc;
        public static final int umeng_socialize_sharetosina=0x7f1000dd;
        public static final int umeng_socialize_sharetotencent=0x7f1000de;
        public static final int umeng_socialize_sharetotwitter=0x7f1000df;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault=0x7f110206;
        public static final int umeng_socialize_popup_dialog=0x7f11032e;

        private style() {
        }
    }

    private R(){

    }
}
