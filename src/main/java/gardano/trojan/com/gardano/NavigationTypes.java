package gardano.trojan.com.gardano;

public class NavigationTypes {

    /**
     * Constant names are non-ASCII identifiers. Renaming or reordering them changes their name()
     * and ordinal() values.
     */
    public static enum PageType {
        북마크,
        메인페이지,
        로그인,
        마이페이지,
        공지사항,
        결제,
        가격비교,
        프로필수정,
        검색,
        이메일회원가입
    }

    public static enum ShareTarget {
        영상상세,
        위챗공유,
        웨이보공유
    }

    public static enum ShareAction {
        email,
        wechat,
        weibo,
        QQ,
        북마크등록,
        북마크삭제,
        전체화면
    }
}
