package network.com.networkasync;

/**
 * API RESPONSE MODEL
 * */
public enum ItemKey {
	//리스트, 배너 타입
	type,
	//아이디값
	idx,
	//연결 URL
	url,
	//하단 배너 이미지
	key_bottom,
	//메인 이미지
	key_main,
	//리스트 아이템 이미지
	key_list,
	//리스트 아이템 텍스트
	txt,

}
