package network.com.networkasync;

/**
 * API CALL시 필요한 param값
 * */
public enum RequestKey {
	//요청할 아이템 아이디값
	idx,
	//리스트, 배너 타입
	type,
	//디바이스 타입
	device_type,
	//전달할 리스트 아이디값의 집합
	idxs,
	//전달할 리스트 타입의 집합
	types,
	//앱 키 해시값
	hash_key,
	//디버그 상태
	status,
	//패키지명
	pack_name,
	//Api Key
	api_key,
	//안드로이드 ID값
	device_id

}
