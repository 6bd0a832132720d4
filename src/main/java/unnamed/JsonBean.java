package unnamed;

/** A bean whose fields marked with fastjson's @JSONField are the ones written to JSON. */
public interface JsonBean {
}
