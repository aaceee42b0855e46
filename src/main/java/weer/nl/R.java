package weer.nl;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int browser=0x7f020000;
        public static final int buienradar=0x7f020001;
        public static final int duim=0x7f020002;
        public static final int hetweernu=0x7f020003;
        public static final int home=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int inbox=0x7f020006;
        public static final int progressbar=0x7f020007;
        public static final int refresh1=0x7f020008;
        public static final int share=0x7f020009;
        public static final int support=0x7f02000a;
        public static final int upload=0x7f02000b;
        public static final int vandaagmorgen=0x7f02000c;
        public static final int vrienden=0x7f02000d;
        public static final int waarschuwingen=0x7f02000e;
        public static final int week=0x7f02000f;
        public static final int wiewatwaar=0x7f020010;
        public static final int wind=0x7f020011;
        public static final int zicht=0x7f020012;
    }
    public static final class id {
        public static final int buienradar1=0x7f060004;
        public static final int hetweernu1=0x7f060008;
        public static final int laadbalk2=0x7f060001;
        public static final int mainLayout=0x7f060000;
        public static final int refresh1=0x7f06000b;
        public static final int share1=0x7f06000c;
        public static final int support1=0x7f06000d;
        public static final int vandaagmorgen1=0x7f060006;
        public static final int waarschuwingen1=0x7f060005;
        public static final int webview=0x7f060003;
        public static final int webviewlayout2=0x7f060002;
        public static final int week1=0x7f060007;
        public static final int wind1=0x7f060009;
        public static final int zicht1=0x7f06000a;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class menu {
        public static final int menu1=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
