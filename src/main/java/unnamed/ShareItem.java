/*
 * Mutable holder for a share's title, description and URL; each getter returns whatever its setter
 * last stored, or null if unset.
 */
package unnamed;

public class ShareItem {
	private  String title;
	private  String description;

	private String url;

	public String getUrl() {
		return  this.url;
	}

	public String getTitle(){
		return title;
	}

	public String getDescription() {
		return this.description;
	}

	public void setTitle(String value){
		this.title = value;
	}

	public void setUrl(String value){
		this.url = value;
	}

	public void setDescription(String value){
		this.description = value;
	}
}
