package gardano.trojan.com.gardano.model;

/**
 * One point history entry. Fields start null, and the point is a string, not a number. Only the
 * type, point, description and registered date are read back.
 */
public class ShopInfo {
	private String idx = null;
	private String type = null;
	private String userIdx = null;
	private String orderIdx = null;
	private String point = null;
	private String description = null;
	private String startDate = null;
	private String endDate = null;
	private String registeredDate = null;
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUserIdx(String userIdx) {
		this.userIdx = userIdx;
	}
	public String getPoint() {
		return point;
	}
	public void setOrderIdx(String orderIdx) {
		this.orderIdx = orderIdx;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getRegisteredDate() {
		return registeredDate;
	}
	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}
	
	
}
