/*
 * Reads a servlet request body into a single string and writes a list of Funcionario back to the
 * response as JSON through Gson. Read errors are printed and swallowed, so callers always get a
 * StringBuilder, possibly partial or empty.
 */
package DrataLin;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Funcionario;

public class SuperConexaoJson {

	public StringBuilder recuperarJson(HttpServletRequest request, HttpServletResponse response) {
		StringBuilder json = new StringBuilder();
		String linha = null;
		try {
			BufferedReader reader = request.getReader();
			// readLine strips line terminators and lines are appended with no separator, so a
			// multi-line body becomes one line. This is harmless for JSON whitespace.
			while ((linha = reader.readLine()) != null) {
				json.append(linha);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return json;
	}

	public void entregarJson(HttpServletRequest request, HttpServletResponse response, List<Funcionario> listaTeste) {
		PrintWriter out;
		Gson gson = new Gson();
		try {
			out = response.getWriter();
			out.println(gson.toJson(listaTeste));
			out.flush();
			// Closing the writer ends the response body, so nothing can be written after this
			// call.
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
