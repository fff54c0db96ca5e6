// Stand-in for the alive monitor SDK's base of its report models.
package app.common.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
