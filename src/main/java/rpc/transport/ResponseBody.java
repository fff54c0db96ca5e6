package rpc.transport;

/**
 * response的内容Body
 * */
public interface ResponseBody {

}
